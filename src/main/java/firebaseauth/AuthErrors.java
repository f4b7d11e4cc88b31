package firebaseauth;

import errors.AppException;

/**
 * Turns the exception of a failed auth call into the error sent to the Dart side.
 */
public final class AuthErrors {

    public static AppException fromException(Exception e) {
        if (e instanceof AppException) {
            return (AppException) e;
        }
        // A task cancelled before it ran has no exception.
        return new AppException(null, "unknown", e == null ? "The operation was cancelled." : e.getMessage());
    }
}
