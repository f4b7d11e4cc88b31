package c7;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporting: the custom keys that later crash reports carry.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Map<String, String> keys = new HashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    // Sets a custom key, replacing any earlier value.
    public void setCustomKey(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }
}
