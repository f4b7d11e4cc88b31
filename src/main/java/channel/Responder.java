package channel;

/**
 * The reply to one incoming message.
 */
public interface Responder extends MessageChannel.Reply {
}
