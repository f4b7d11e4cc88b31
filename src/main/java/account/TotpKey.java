package account;

import android.net.Uri;

/**
 * A TOTP secret, with the account name and issuer it was generated for.
 */
public final class TotpKey extends credentials.Factor {

    private final String secretKey;
    private final String accountName;
    private final String issuer;

    public TotpKey(String secretKey, String accountName, String issuer) {
        this.secretKey = secretKey;
        this.accountName = accountName;
        this.issuer = issuer;
    }

    // The otpauth URL that an authenticator app scans.
    public String qrCodeUrlFor(String accountName, String issuer) {
        return "otpauth://totp/" + Uri.encode(issuer) + ":" + Uri.encode(accountName)
                + "?secret=" + secretKey + "&issuer=" + Uri.encode(issuer);
    }

    public String defaultQrCodeUrl() {
        return qrCodeUrlFor(accountName, issuer);
    }
}
