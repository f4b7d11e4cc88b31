package y6;

/**
 * A sign-in credential.
 */
public abstract class AuthCredential {
}
