package webview;

import android.webkit.HttpAuthHandler;

import checks.Checks;

/**
 * Finds the HTTP auth handlers registered for the Dart side.
 */
public final class HttpAuthHandlerHostApiImpl implements WebViewApi.HttpAuthHandlerHostApi {

    private final InstanceManager instanceManager;

    public HttpAuthHandlerHostApiImpl(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    // Throws for an unknown id.
    public HttpAuthHandler getHandler(Long identifier) {
        return (HttpAuthHandler) Checks.checkNotNull(instanceManager.getInstance(identifier));
    }
}
