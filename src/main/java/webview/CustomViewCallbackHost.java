package webview;

/**
 * The host of the custom view callback calls.
 */
public final class CustomViewCallbackHost implements WebViewMessages.CustomViewCallbackApi {

    public final InstanceRegistry instanceRegistry;

    public CustomViewCallbackHost(InstanceRegistry instanceRegistry) {
        this.instanceRegistry = instanceRegistry;
    }
}
