package account;

/**
 * The proof of a second factor, handed to a resolver to finish a sign-in.
 */
public interface FactorAssertion {
}
