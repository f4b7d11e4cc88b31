package auth;

/**
 * The host of the TOTP secret calls.
 */
public final class TotpHost implements AuthMessages.TotpApi {
}
