package credentials;

/**
 * A client of the auth service.
 */
public final class AuthClient {
}
