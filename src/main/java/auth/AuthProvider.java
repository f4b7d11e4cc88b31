package auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generated TOTP secrets by the id handed to the caller.
 */
public final class AuthProvider {

    public static final Map<String, Object> secrets = new ConcurrentHashMap<>();
}
