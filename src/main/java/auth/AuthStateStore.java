package auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-factor state, keyed by the ids handed to the caller.
 */
public final class AuthStateStore implements AuthMessages.ResolverApi, AuthMessages.SessionApi {

    // Resolvers and the sessions stored beside them.
    public static final Map<String, Object> resolvers = new ConcurrentHashMap<>();
    public static final Map<String, Object> assertions = new ConcurrentHashMap<>();
    // The signed-in user's handle, by app name.
    public static final Map<String, account.MultiFactorHandle> multiFactors = new ConcurrentHashMap<>();

    public static account.MultiFactorHandle getMultiFactor(AuthMessages.AppData app) {
        account.MultiFactorHandle handle = multiFactors.get(app.appName);
        if (handle == null) {
            throw new errors.NoSignedInUserException();
        }
        return handle;
    }
}
