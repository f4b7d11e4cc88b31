package m9;

import channel.MessageBus;
import channel.MessageChannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * A named channel of messages whose answers go to a reply handler.
 */
public final class BasicMessageChannel<T> {

    private final MessageChannel<T> channel;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this.channel = new MessageChannel<>(messenger, name, codec, taskQueue);
    }

    // Sends message; the decoded answer goes to callback.
    public void send(T message, MessageBus.ReplyHandler callback) {
        channel.send(message, callback::resolve);
    }
}
