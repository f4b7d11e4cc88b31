/*
 * Holds a signed-in user's uid and email, both fixed at construction.
 */
package authsdk;

/**
 * A signed-in user.
 */
public class AuthUser {

    public final String uid;
    public final String email;

    public AuthUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }
}
