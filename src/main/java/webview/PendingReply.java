package webview;

/**
 * Waits for the answer to a message sent to the other side.
 */
public interface PendingReply extends reply.ReplyCallback {
}
