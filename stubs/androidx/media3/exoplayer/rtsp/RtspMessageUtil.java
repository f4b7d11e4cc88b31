// Stand-in for the media3 RTSP message utilities (parsing of lines and headers).
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import b1.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses RTSP lines and headers as media3 does, except for method names: here a name not in
 * METHODS gives code 0, while media3's parseMethodString throws IllegalArgumentException.
 */
public final class RtspMessageUtil {
    /** A request line: method, uri. */
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    /** A status line: code, reason. */
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String CRLF = "\r\n";

    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final String CHALLENGE_VALUE = "\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"";
    private static final Pattern DIGEST = Pattern.compile("Digest realm=" + CHALLENGE_VALUE
            + ",\\s?(?:domain=\"(.+)\",\\s?)?nonce=" + CHALLENGE_VALUE + "(?:,\\s?opaque=" + CHALLENGE_VALUE + ")?");
    private static final Pattern BASIC = Pattern.compile("Basic realm=" + CHALLENGE_VALUE);
    /** Method names by code; 0 is unknown. */
    private static final String[] METHODS = {null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    private static final long DEFAULT_SESSION_TIMEOUT_MS = 60_000;

    /** The method code of a name, 0 when unknown. */
    public static int parseMethodString(String methodName) {
        for (int method = 1; method < METHODS.length; method++) {
            if (METHODS[method].equals(methodName)) {
                return method;
            }
        }
        return 0;
    }

    /** The known method codes of a Public header; empty when it is absent. */
    public static ImmutableList parsePublicHeader(String publicHeader) {
        if (publicHeader == null) {
            return ImmutableList.of();
        }
        List<Integer> methods = new ArrayList<>();
        for (String name : publicHeader.split(",\\s?")) {
            int method = parseMethodString(name);
            // Names that give code 0 are skipped, so "OPTIONS, FOO" gives [4], where media3's
            // parse of FOO throws.
            if (method != 0) {
                methods.add(method);
            }
        }
        return ImmutableList.copyOf(methods);
    }

    public static RtspSessionHeader parseSessionHeader(String sessionHeader) throws ParserException {
        Matcher matcher = SESSION.matcher(sessionHeader);
        if (!matcher.matches()) {
            throw ParserException.createForMalformedManifest(sessionHeader, null);
        }
        long timeoutMs = DEFAULT_SESSION_TIMEOUT_MS;
        if (matcher.group(2) != null) {
            try {
                timeoutMs = Integer.parseInt(matcher.group(2)) * 1000L;
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(sessionHeader, e);
            }
        }
        return new RtspSessionHeader(matcher.group(1), timeoutMs);
    }

    /** The user:password of a uri, or null. */
    public static RtspAuthUserInfo parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new RtspAuthUserInfo(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    public static RtspAuthInfo parseWwwAuthenticateHeader(String wwwAuthenticate) throws ParserException {
        Matcher digest = DIGEST.matcher(wwwAuthenticate);
        if (digest.find()) {
            String opaque = digest.group(4);
            return new RtspAuthInfo(RtspAuthInfo.DIGEST, digest.group(1), digest.group(3),
                    opaque == null ? "" : opaque);
        }
        Matcher basic = BASIC.matcher(wwwAuthenticate);
        if (basic.matches()) {
            return new RtspAuthInfo(RtspAuthInfo.BASIC, basic.group(1), "", "");
        }
        throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header " + wwwAuthenticate, null);
    }

    /** The uri without its user info. */
    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    public static String toMethodString(int method) {
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** A Session header: its id and timeout in ms. */
    public static final class RtspSessionHeader {
        public final String sessionId;
        public final long timeoutMs;

        RtspSessionHeader(String sessionId, long timeoutMs) {
            this.sessionId = sessionId;
            this.timeoutMs = timeoutMs;
        }
    }
}
