package aa;

import io.flutter.plugin.common.BinaryMessenger;

import webview.InstanceRegistry;

/**
 * Sends the messages of JavaScript channels to the Flutter side.
 */
public class JavaScriptChannelFlutterApiBase {

    public final BinaryMessenger binaryMessenger;
    // Identifiers of the channels that the Flutter side knows.
    public final InstanceRegistry instanceRegistry;

    public JavaScriptChannelFlutterApiBase(BinaryMessenger messenger, InstanceRegistry instances) {
        this.binaryMessenger = messenger;
        this.instanceRegistry = instances;
    }
}
