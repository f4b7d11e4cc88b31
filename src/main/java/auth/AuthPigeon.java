package auth;

/**
 * Message types of the auth channel.
 */
public final class AuthPigeon {

    // An error sent back as (code, message, details).
    public static class Failure extends RuntimeException {

        public final String code;
        public final Object details;

        public Failure(String details, String code, String message) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    // Answers one call exactly once.
    public interface Reply {

        void success(Object result);

        void error(Throwable error);
    }

    // The id under which a multi-factor session is kept.
    public static final class Token {

        public String id;
    }
}
