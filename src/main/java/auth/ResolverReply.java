/*
 * Sends one answer through a ReplySink. Success inserts the result at index 0 of the given list
 * and sends that list. Error goes through ErrorMapper, so a non-Failure becomes code "unknown".
 * For example, IllegalStateException("x") sends ["unknown", "x", null].
 */
package auth;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Answers one call on the reply: [result], or [code, message, details].
 */
public class ResolverReply implements AuthPigeon.Reply {

    private final ArrayList<Object> wrapped;
    private final channel.ReplySink reply;

    public ResolverReply(ArrayList<Object> wrapped, channel.ReplySink reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        wrapped.add(0, result);
        reply.send(wrapped);
    }

    @Override
    public void error(Throwable error) {
        AuthPigeon.Failure failure = ErrorMapper.wrap(error);
        reply.send(new ArrayList<>(Arrays.asList(failure.code, failure.getMessage(), failure.details)));
    }
}
