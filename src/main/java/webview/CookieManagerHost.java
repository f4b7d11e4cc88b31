/*
 * Finds cookie managers by id in the instance registry. An unknown or collected id gives null, and
 * any other stored type fails the cast.
 */
package webview;

import android.webkit.CookieManager;

/**
 * The host of the cookie calls.
 */
public final class CookieManagerHost implements WebViewMessages.CookieManagerApi {

    private final InstanceRegistry instanceRegistry;

    public CookieManagerHost(InstanceRegistry instanceRegistry) {
        this.instanceRegistry = instanceRegistry;
    }

    public CookieManager getCookieManager(Long id) {
        return (CookieManager) instanceRegistry.getInstance(id);
    }
}
