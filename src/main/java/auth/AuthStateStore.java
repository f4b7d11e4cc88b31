package auth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-factor objects of the process, by the random ids handed to the caller.
 */
public class AuthStateStore {

    // Assertions built from one-time codes.
    public static final Map<String, Object> holders = new ConcurrentHashMap<>();
    public static final HashMap apps = new HashMap();
    // Sessions (and resolvers) of pending multi-factor sign-ins.
    public static final Map<String, Object> resolvers = new ConcurrentHashMap<>();
}
