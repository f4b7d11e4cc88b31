package webview;

import android.webkit.WebViewClient;

/**
 * The host of the web view client calls.
 */
public final class WebViewClientHost implements WebViewMessages.WebViewClientApi {

    // What builds the clients; the host is unusable without it.
    public final Object creator;
    public final WebViewClientFlutterApi flutterApi;
    public final InstanceRegistry instanceRegistry;

    public WebViewClientHost(Object creator, WebViewClientFlutterApi flutterApi, InstanceRegistry instanceRegistry) {
        this.creator = creator;
        this.flutterApi = flutterApi;
        this.instanceRegistry = instanceRegistry;
    }

    // A client whose callbacks go to the other side.
    public static final class ClientImpl extends WebViewClient {
        public final WebViewClientFlutterApi flutterApi;

        public ClientImpl(WebViewClientFlutterApi flutterApi) {
            this.flutterApi = flutterApi;
        }
    }
}
