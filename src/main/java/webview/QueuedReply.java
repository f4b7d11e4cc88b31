package webview;

/**
 * Waits for the answer to a queued message.
 */
public interface QueuedReply extends reply.ReplyCallback {
}
