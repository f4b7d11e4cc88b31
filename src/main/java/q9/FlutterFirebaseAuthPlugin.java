package q9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import y6.AuthCredential;

/**
 * The auth plugin: stored credentials and the stream handlers it registered.
 */
public final class FlutterFirebaseAuthPlugin {

    // Credentials handed to Dart, by id.
    public static HashMap<Integer, AuthCredential> authCredentials = new HashMap<>();

    public final List<AutoCloseable> handlers = new ArrayList<>();

    // Cancels and detaches every registered stream handler.
    public void removeEventListeners() throws Exception {
        for (AutoCloseable handler : handlers) {
            handler.close();
        }
        handlers.clear();
    }
}
