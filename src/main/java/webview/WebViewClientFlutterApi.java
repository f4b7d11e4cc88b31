package webview;

/**
 * Sends web view client callbacks to the other side.
 */
public final class WebViewClientFlutterApi {
}
