package aa;

import io.flutter.plugin.common.BinaryMessenger;

import webview.InstanceRegistry;

/**
 * Sends the messages of JavaScript channels to the Flutter side.
 */
public class r0_2 {

    public final BinaryMessenger a;
    // Identifiers of the channels that the Flutter side knows.
    public final InstanceRegistry b;

    public r0_2(BinaryMessenger messenger, InstanceRegistry instances) {
        this.a = messenger;
        this.b = instances;
    }
}
