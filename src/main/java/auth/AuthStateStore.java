package auth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Multi-factor state of the process, by the random ids handed to the caller.
 */
public class AuthStateStore implements AuthMessages.ResolverApi, AuthMessages.SessionApi {

    // Assertions built from one-time codes.
    public static final Map<String, Object> holders = new ConcurrentHashMap<>();
    // The same assertions, under the name the resolver reads.
    public static final Map<String, Object> assertions = holders;
    // Sessions and resolvers of pending multi-factor sign-ins.
    public static final Map<String, Object> resolvers = new ConcurrentHashMap<>();
    // The signed-in user's multi-factor handle, by app name; no entry: nobody is signed in.
    public static final Map<String, account.MultiFactorHandle> multiFactors = new ConcurrentHashMap<>();

    public static account.MultiFactorHandle getMultiFactor(AuthMessages.AppData app) {
        account.MultiFactorHandle handle = multiFactors.get(app.appName);
        if (handle == null) {
            throw new errors.NoSignedInUserException();
        }
        return handle;
    }
}
