package webview;

/**
 * Registers the web storage under the id the Dart side gives.
 */
public final class WebStorageHostApiImpl implements WebViewApi.WebStorageHostApi {

    public final InstanceManager instanceManager;

    public WebStorageHostApiImpl(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
