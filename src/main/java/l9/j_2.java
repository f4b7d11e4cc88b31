package l9;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import m9.p_2;

/**
 * The platform channel: system calls between the host and the Flutter side.
 */
public final class j_2 {

    public final MethodChannel a;

    public j_2(BinaryMessenger messenger) {
        this.a = new MethodChannel(messenger, "flutter/platform", new p_2());
    }
}
