package webview;

/**
 * Owns the registry that all webview hosts share.
 */
public final class WebViewRegistrar {

    public final InstanceRegistry instanceRegistry = new InstanceRegistry();
}
