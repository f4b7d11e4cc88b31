// Stand-in for the Flutter engine's MethodChannel: a named channel of method calls over a messenger.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<Object> codec;

    public MethodChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Sends the method name followed by its arguments, each encoded with the codec.
    public void invokeMethod(String method, Object arguments, BinaryMessenger.BinaryReply callback) {
        ByteBuffer encodedMethod = codec.encodeMessage(method);
        ByteBuffer encodedArguments = codec.encodeMessage(arguments);
        ByteBuffer call = ByteBuffer.allocateDirect(encodedMethod.remaining() + encodedArguments.remaining());
        call.put(encodedMethod).put(encodedArguments).flip();
        messenger.send(name, call, callback);
    }
}
