// Stand-in for the media3 RTSP authentication challenge (WWW-Authenticate).
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import b1.ParserException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class RtspAuthInfo {
    public static final int BASIC = 1;
    public static final int DIGEST = 2;

    /** The mechanism: BASIC or DIGEST. */
    public final int authenticationMechanism;
    public final String realm;
    public final String nonce;
    public final String opaque;

    RtspAuthInfo(int authenticationMechanism, String realm, String nonce, String opaque) {
        this.authenticationMechanism = authenticationMechanism;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization header value for a request of method to uri. */
    String header(RtspAuthUserInfo user, Uri uri, int method) throws ParserException {
        if (authenticationMechanism == BASIC) {
            return "Basic " + Base64.getEncoder().encodeToString(
                    (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8));
        }
        String methodName = RtspMessageUtil.toMethodString(method);
        String ha1 = md5(user.username + ":" + realm + ":" + user.password);
        String ha2 = md5(methodName + ":" + uri);
        String response = md5(ha1 + ":" + nonce + ":" + ha2);
        String header = "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\""
                + nonce + "\", uri=\"" + uri + "\", response=\"" + response + "\"";
        return opaque.isEmpty() ? header : header + ", opaque=\"" + opaque + "\"";
    }

    private static String md5(String text) throws ParserException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw ParserException.createForMalformedManifest("MD5 is unavailable", e);
        }
    }
}
