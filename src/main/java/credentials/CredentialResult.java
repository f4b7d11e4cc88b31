/*
 * Holds the three parts of a sign-in outcome as untyped final references, set once by the
 * constructor and never changed afterwards.
 */
package credentials;

/**
 * The result of a sign-in.
 */
public final class CredentialResult {

    public final Object user;
    public final Object additionalUserInfo;
    public final Object credential;

    public CredentialResult(Object user, Object additionalUserInfo, Object credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }
}
