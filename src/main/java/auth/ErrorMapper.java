package auth;

/**
 * Turns an exception into the error sent to the caller.
 */
public final class ErrorMapper {

    public static AuthPigeon.Failure wrap(Throwable e) {
        return AuthErrors.toFailure(e);
    }
}
