/*
 * Sends the outcome of one renderer call back through a reply sink as a list.
 */
package maps;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Answers the renderer call on the reply: [result], or [code, message, details].
 */
public final class InitializerReply {

    private final ArrayList<Object> wrapped;
    private final channel.ReplySink reply;

    public InitializerReply(ArrayList<Object> wrapped, channel.ReplySink reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    public void success(Object result) {
        // The result goes in front of whatever wrapped already holds, so an empty list becomes
        // [result].
        wrapped.add(0, result);
        reply.send(wrapped);
    }

    public void error(MapsMessages.ApiError e) {
        reply.send(new ArrayList<>(Arrays.asList(e.code, e.getMessage(), e.details)));
    }
}
