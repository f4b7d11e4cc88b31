package webview;

import android.webkit.HttpAuthHandler;

/**
 * HTTP auth handlers, by Flutter id.
 */
public final class CancelHost implements PigeonErrors.CancelHandler {

    private final InstanceStore instances;

    public CancelHost(InstanceStore instances) {
        this.instances = instances;
    }

    // Null for an unknown id.
    public HttpAuthHandler find(Long id) {
        return (HttpAuthHandler) instances.get(id);
    }
}
