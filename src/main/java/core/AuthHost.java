package core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Host APIs of the core channel.
 */
public final class AuthHost {

    public interface HostApi {

        // Answers one call on the reply: [result], or the error list.
        final class ReplyCallback implements TaskResult {
            private final ArrayList<Object> wrapped;
            private final channel.ReplySink reply;

            public ReplyCallback(ArrayList<Object> wrapped, channel.ReplySink reply) {
                this.wrapped = wrapped;
                this.reply = reply;
            }

            @Override
            public void success(Object result) {
                wrapped.add(0, result);
                reply.send(wrapped);
            }

            @Override
            public void error(Exception e) {
                reply.send(new ArrayList<Object>(Arrays.asList(e.toString(), e.getClass().getSimpleName(),
                        "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e))));
            }
        }
    }

    // What a task's outcome is handed to.
    public interface TaskResult {
        void success(Object result);

        void error(Exception e);
    }
}
