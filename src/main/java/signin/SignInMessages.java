package signin;

/**
 * Message types of the sign-in channel.
 */
public final class SignInMessages {

    // A pending call that answers nothing.
    public interface Session {

        void finish();

        void error(String code, String message);
    }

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
