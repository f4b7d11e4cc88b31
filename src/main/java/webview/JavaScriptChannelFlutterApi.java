package webview;

/**
 * Sends the messages of JavaScript channels to the other side.
 */
public final class JavaScriptChannelFlutterApi {
}
