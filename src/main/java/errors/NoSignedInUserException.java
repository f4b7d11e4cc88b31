package errors;

/**
 * No user is signed in to the app.
 */
public final class NoSignedInUserException extends auth.AuthPigeon.Failure {

    public NoSignedInUserException() {
        super(null, "NO_CURRENT_USER", "No user is signed in.");
    }
}
