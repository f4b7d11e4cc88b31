package reply;

/**
 * Told when a reply has arrived.
 */
public interface ReplyCallback {

    void onReply(Object value);
}
