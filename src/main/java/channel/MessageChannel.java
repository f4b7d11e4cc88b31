package channel;

import java.nio.ByteBuffer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * A named channel of messages to the Flutter side, encoded with a codec.
 */
public final class MessageChannel<T> {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    // The task queue is unused: replies arrive on the messenger's own thread.
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Hands the decoded answer to reply; null when no handler answered.
    public void send(T message, Reply reply) {
        ByteBuffer encoded = codec.encodeMessage(message);
        messenger.send(name, encoded, reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }

    public interface Handler {
        // Answers call exactly once through result.
        void onMethodCall(Object call, Responder result);
    }

    public interface Reply {
        // What the channel calls when a reply arrives.
        void reply(Object value);
    }

    public interface MessageHandler {
        // Handles one incoming message and answers it through reply.
        void onMessage(Object message, MessageReply reply);
    }
}
