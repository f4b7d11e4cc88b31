// Stand-in for the Flutter engine's BinaryMessenger: the host hands one in to carry channel messages.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    // A null callback means no reply is awaited.
    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryReply {
        // A null reply means no handler answered on the other side.
        void reply(ByteBuffer reply);
    }
}
