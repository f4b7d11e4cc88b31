package auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Factor secrets, by id.
 */
public final class AuthProvider {

    public static final Map<String, Object> factors = new ConcurrentHashMap<>();
}
