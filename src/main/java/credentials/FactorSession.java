package credentials;

/**
 * A session of a pending multi-factor sign-in.
 */
public class FactorSession {
}
