package channel;

/**
 * The handler types of a message channel.
 */
public interface MessageBus {

    // Handles one incoming message and answers it through the reply.
    interface MessageHandler {
        void onMessage(Object message, ReplySink reply);
    }

    // Receives the answer to an outgoing message.
    interface ReplyHandler {
        void resolve(Object reply);
    }
}
