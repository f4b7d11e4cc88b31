package auth;

/**
 * Turns a failed auth task's exception into the failure sent back.
 */
public final class AuthErrors {

    public static AuthPigeon.Failure toFailure(Throwable e) {
        if (e instanceof AuthPigeon.Failure) {
            return (AuthPigeon.Failure) e;
        }
        // No auth code is known for any other exception (or none at all).
        return new AuthPigeon.Failure(null, "unknown", e == null ? null : e.getMessage());
    }
}
