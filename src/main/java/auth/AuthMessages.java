package auth;

/**
 * Messages and host APIs of the auth channel.
 */
public final class AuthMessages {

    public interface ResolverApi {
    }

    public interface SessionApi {
    }

    public interface TotpApi {
    }

    // Names the app whose signed-in user is meant.
    public static final class AppData {
        public String appName;
    }

    // A phone second factor: the verification id and the SMS code.
    public static final class PhoneCredentialData {
        public String credentialId;
        public String credentialSecret;
    }
}
