package c7;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporting: the custom keys that later crash reports carry.
 */
public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public final Map<String, String> keys = new HashMap<>();

    public static d_2 a() {
        return INSTANCE;
    }

    // Sets a custom key, replacing any earlier value.
    public void c(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }
}
