package firebaseauth;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the auth plugin.
 */
public final class AuthPlugin {

    // Credentials handed to the Dart side, by their id.
    public static final Map<Integer, Object> credentialCache = new HashMap<>();
}
