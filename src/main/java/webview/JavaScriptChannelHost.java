package webview;

import android.os.Handler;

/**
 * The host of the JavaScript channel calls.
 */
public final class JavaScriptChannelHost implements WebViewMessages.JavaScriptChannelApi {

    // What builds the channels; the host is unusable without it.
    public final Object creator;
    public final JavaScriptChannelFlutterApi flutterApi;
    public final Handler handler;
    public final InstanceRegistry instanceRegistry;

    public JavaScriptChannelHost(Object creator, JavaScriptChannelFlutterApi flutterApi, Handler handler,
            InstanceRegistry instanceRegistry) {
        this.creator = creator;
        this.flutterApi = flutterApi;
        this.handler = handler;
        this.instanceRegistry = instanceRegistry;
    }
}
