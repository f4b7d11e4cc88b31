package l9;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import m9.StandardMessageCodec;

/**
 * The platform channel: system calls between the host and the Flutter side.
 */
public final class PlatformChannel {

    public final MethodChannel channel;

    public PlatformChannel(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "flutter/platform", new StandardMessageCodec());
    }
}
