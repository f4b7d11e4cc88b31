package firebaseauth;

/**
 * The messages and host APIs of the auth channel.
 */
public final class AuthMessages {

    public interface UserApi {
    }

    public interface SettingsApi {
    }

    public interface MultiFactorApi {
    }

    // Answers one call once.
    public interface Result {
        void success(Object result);

        void error(Throwable error);
    }

    public static final class AppInfo {

        public final String appName;

        public AppInfo(String appName) {
            this.appName = appName;
        }
    }

    public static final class ActionCodeData {

        public String email;
        public String previousEmail;
    }

    public static final class ActionCodeResult {

        // 2 password reset, 3 verify email, 4 recover email, 5 email sign-in, 6 verify and change
        // email, 7 revert second factor.
        public int operation;
        public ActionCodeData data;
    }
}
