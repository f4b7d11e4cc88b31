package webview;

import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Objects;

/**
 * Cookie managers, by Flutter id.
 */
public final class ClientHost implements PigeonErrors.ClientHandler {

    private final InstanceStore instances;

    public ClientHost(InstanceStore instances) {
        this.instances = instances;
    }

    // Lets the cookie manager id accept third-party cookies in the web view webViewId, or not.
    public void update(Long id, Long webViewId, Boolean accept) {
        CookieManager manager = (CookieManager) Objects.requireNonNull(instances.get(id));
        manager.setAcceptThirdPartyCookies((WebView) Objects.requireNonNull(instances.get(webViewId)), accept);
    }
}
