package credentials;

/**
 * A multi-factor assertion: a one-time code checked against a factor secret.
 */
public final class CredentialHolder implements account.FactorAssertion {

    public final String code;
    public final Factor factor;
    public final String enrollmentId;

    public CredentialHolder(String code, Factor factor, String enrollmentId) {
        this.code = code;
        this.factor = factor;
        this.enrollmentId = enrollmentId;
    }
}
