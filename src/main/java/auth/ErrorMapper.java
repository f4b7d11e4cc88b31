package auth;

/**
 * Turns an exception into the error sent to the caller.
 */
public final class ErrorMapper {

    public static AuthPigeon.Failure wrap(Throwable e) {
        if (e instanceof AuthPigeon.Failure) {
            return (AuthPigeon.Failure) e;
        }
        return new AuthPigeon.Failure(null, "unknown", e.getMessage());
    }
}
