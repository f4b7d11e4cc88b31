package auth;

/**
 * Reply and error types of the auth channel.
 */
public final class AuthPigeon {

    // Answers one call: [result], or the error list.
    public interface Reply {
        void success(Object result);

        void error(Throwable error);
    }

    // An error sent to the caller as [code, message, details].
    public static class Failure extends RuntimeException {
        public final String code;
        public final Object details;

        public Failure(String details, String code, String message) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
