package webview;

/**
 * The host of the instance registry calls.
 */
public final class InstanceManagerHost implements WebViewMessages.InstanceManagerApi {

    public final Object registrar;

    public InstanceManagerHost(WebViewRegistrar registrar) {
        this.registrar = registrar;
    }
}
