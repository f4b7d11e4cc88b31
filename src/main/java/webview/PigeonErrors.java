package webview;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Error replies and host interfaces of the webview channel.
 */
public final class PigeonErrors {

    // The error reply: (message, type, cause and stack trace).
    public static ArrayList<Object> wrap(Throwable t) {
        return new ArrayList<>(Arrays.asList(t.toString(), t.getClass().getSimpleName(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
    }

    public interface Api {

        // Completes a call to the Flutter side.
        interface Reply {
            void reply(Object value);
        }
    }

    public interface ClientHandler {
    }

    public interface CreateHandler {
    }

    public interface CancelHandler {
    }

    public interface DisposeHandler {
    }

    public interface GrantHandler {
    }

    public interface SettingHandler {
    }

    public interface DeleteHandler {
    }
}
