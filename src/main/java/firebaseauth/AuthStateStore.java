package firebaseauth;

import authsdk.AuthUser;
import authsdk.FactorManager;
import errors.AppException;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user of each app and that user's second factors, by app name.
 */
public final class AuthStateStore {

    public static final Map<String, AuthUser> users = new HashMap<>();
    public static final Map<String, FactorManager> multiFactors = new HashMap<>();

    public static FactorManager getMultiFactor(AuthMessages.AppInfo app) {
        if (users.get(app.appName) == null) {
            throw new AppException(null, "no-current-user", "No user currently signed in.");
        }
        return multiFactors.computeIfAbsent(app.appName, name -> new FactorManager());
    }
}
