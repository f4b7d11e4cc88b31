package channel;

/**
 * Result and event types of method channels.
 */
public final class MethodCalls {

    // Sends events of a stream to the Flutter side.
    public interface PositionSink {
        void error(Object details, String code, String message);
    }

    // Answers one method call.
    public interface CallResult {
        void success(Object result);

        void error(Object details, String code, String message);
    }
}
