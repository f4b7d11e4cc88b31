package maps;

/**
 * Messages and host APIs of the maps channel.
 */
public final class MapsMessages {

    // An error sent to the caller as [code, message, details].
    public static final class ApiError extends RuntimeException {
        public final String code;
        public final Object details;

        public ApiError(Object details, String code, String message) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface InitializerApi {
    }

    public enum RendererType {
        LEGACY,
        LATEST
    }
}
