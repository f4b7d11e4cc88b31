package signin;

/**
 * Completion and error types of the sign-in channel.
 */
public final class SignInMessages {

    // Completes one call that has no result.
    public interface Completion {
        void success();

        void error(Throwable error);
    }

    public static final class RequestError extends RuntimeException {
        public final String code;

        public RequestError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
