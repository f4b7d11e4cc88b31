package webview;

import android.webkit.CookieManager;

import checks.Checks;

/**
 * Finds the cookie managers registered for the Dart side.
 */
public final class CookieManagerHostApiImpl implements WebViewApi.CookieManagerHostApi {

    private final InstanceManager instanceManager;

    public CookieManagerHostApiImpl(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    // Throws for an unknown id.
    public CookieManager getCookieManager(Long identifier) {
        return (CookieManager) Checks.checkNotNull(instanceManager.getInstance(identifier));
    }
}
