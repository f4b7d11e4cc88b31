package webview;

/**
 * A call waiting for its reply.
 */
public interface ReplyTarget {
}
