package webview;

import android.os.Handler;

/**
 * A channel that page scripts post messages to, by name.
 */
public final class JavaScriptChannel {

    public final JavaScriptChannelFlutterApi flutterApi;
    public final String channelName;
    // Messages reach the other side on this handler's thread.
    public final Handler platformThreadHandler;

    public JavaScriptChannel(JavaScriptChannelFlutterApi flutterApi, String channelName, Handler platformThreadHandler) {
        this.flutterApi = flutterApi;
        this.channelName = channelName;
        this.platformThreadHandler = platformThreadHandler;
    }
}
