package maps;

/**
 * Message types of the maps channel.
 */
public final class MapMessages {

    // Answers one call exactly once.
    public interface Result {

        void success(Object result);

        void error(Throwable error);
    }

    // An error sent back as (code, message, details).
    public static final class SnapshotError extends RuntimeException {

        public final String code;
        public final Object details;

        public SnapshotError(String details, String code, String message) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
