package webview;

/**
 * The Flutter side's callback API, called by native callback objects.
 */
public class CallbackApi {
}
