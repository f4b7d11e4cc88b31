package channel;

/**
 * Result types of method calls.
 */
public final class MethodCalls {

    // Answers one method call.
    public interface CallResult {
        void success(Object result);

        void error(Object details, String code, String message);
    }
}
