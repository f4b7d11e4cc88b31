package firebaseauth;

import authsdk.AuthSettings;
import java.util.HashMap;
import java.util.Map;

/**
 * The auth settings of each app, by app name.
 */
public final class AuthProvider {

    public static final Map<String, AuthSettings> settings = new HashMap<>();
}
