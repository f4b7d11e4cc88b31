package account;

/**
 * A phone credential used as the second factor.
 */
public final class PhoneFactorAssertion implements FactorAssertion {

    public final PhoneCredential credential;

    public PhoneFactorAssertion(PhoneCredential credential) {
        this.credential = credential;
    }
}
