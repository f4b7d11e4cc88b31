package mapsplugin;

/**
 * The outcome of an event sent to the Flutter side. Events are fire-and-forget, so the outcome is
 * dropped.
 */
public final class CallbackResult {

    public void success() {
    }

    public void error(String code, String message, Object details) {
    }
}
