package auth;

import java.util.ArrayList;

/**
 * Answers a multi-factor session call.
 */
public final class SessionReply extends ResolverReply {

    public SessionReply(ArrayList<Object> wrapped, channel.ReplySink reply) {
        super(wrapped, reply);
    }
}
