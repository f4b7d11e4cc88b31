package webview;

import aa.JavaScriptChannelFlutterApiBase;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Sends the messages of JavaScript channels to the other side, on the messenger, with the
 * identifiers that the registry holds.
 */
public final class JavaScriptChannelFlutterApi extends JavaScriptChannelFlutterApiBase {

    public JavaScriptChannelFlutterApi(BinaryMessenger messenger, InstanceRegistry instances) {
        super(messenger, instances);
    }
}
