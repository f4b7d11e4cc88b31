/*
 * Turns task outcomes into channel replies. ListReply sends a success as the caller's list with
 * the result inserted first, and an error as a new three-entry list. The Reply classes of Api and
 * Sign, and HostApi's ReplyCallback, only bind ListReply to a destination. None of them checks
 * whether an answer was already sent, so each call must end in exactly one success or error.
 */
package core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import channel.Responder;

/**
 * Host calls of the core channel and their reply adapters.
 */
public interface AuthHost {

    // Outcome of a task, handed on to the caller.
    interface TaskResult {

        void success(Object result);

        void error(Exception error);
    }

    // Replies [result] through responder, or the error as (message, type, cause).
    abstract class ListReply implements TaskResult {

        private final ArrayList<Object> list;
        private final Responder responder;

        ListReply(ArrayList<Object> list, Responder responder) {
            this.list = list;
            this.responder = responder;
        }

        @Override
        public void success(Object result) {
            list.add(0, result);
            responder.reply(list);
        }

        @Override
        public void error(Exception error) {
            // For example, IllegalStateException("x") sends ["java.lang.IllegalStateException: x",
            // "IllegalStateException", "Cause: null, Stacktrace: …"].
            responder.reply(new ArrayList<>(Arrays.asList(error.toString(), error.getClass().getSimpleName(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error))));
        }
    }

    interface Api {

        final class Reply extends ListReply {

            public Reply(ArrayList<Object> list, Responder responder) {
                super(list, responder);
            }
        }
    }

    interface Sign {

        final class Reply extends ListReply {

            public Reply(ArrayList<Object> list, Responder responder) {
                super(list, responder);
            }
        }
    }

    interface HostApi {

        final class ReplyCallback extends ListReply {

            public ReplyCallback(ArrayList<Object> list, channel.ReplySink reply) {
                // reply::send fits Responder because its single method, reply(Object), matches the
                // signature of ReplySink.send.
                super(list, reply::send);
            }
        }
    }
}
