package auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generated TOTP secrets, by the id handed to the caller.
 */
public final class AuthProvider {

    public static final Map<String, Object> factors = new ConcurrentHashMap<>();
    // The same registry, under the name the TOTP host reads.
    public static final Map<String, Object> secrets = factors;
}
