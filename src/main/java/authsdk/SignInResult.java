package authsdk;

/**
 * The outcome of a sign-in: the signed-in user.
 */
public final class SignInResult {

    public final AuthUser user;

    public SignInResult(AuthUser user) {
        this.user = user;
    }
}
