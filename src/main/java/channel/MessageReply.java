package channel;

/**
 * Sends the answer to one incoming channel message back to the Dart side.
 */
public interface MessageReply {

    void reply(Object value);
}
