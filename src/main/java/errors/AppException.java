package errors;

/**
 * An error with a code, sent to the Dart side as the list [code, message, details].
 */
public class AppException extends RuntimeException {

    public final String code;
    public final Object details;

    public AppException(Object details, String code, String message) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
