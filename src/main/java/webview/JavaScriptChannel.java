package webview;

import aa.JavaScriptChannelBase;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.tasks.MessageDispatchTask;

/**
 * A channel that page scripts post messages to, by name. Its flutter API is c.
 */
public final class JavaScriptChannel extends JavaScriptChannelBase {

    public final String channelName;
    // Messages reach the other side on this handler's thread.
    public final Handler platformThreadHandler;

    public JavaScriptChannel(JavaScriptChannelFlutterApi flutterApi, String channelName, Handler platformThreadHandler) {
        super(flutterApi);
        this.channelName = channelName;
        this.platformThreadHandler = platformThreadHandler;
    }

    // What a page script calls. Kind 0 is the task's default case, which posts the message.
    @JavascriptInterface
    public void postMessage(String message) {
        platformThreadHandler.post(new MessageDispatchTask(0, this, message));
    }
}
