package webview;

import java.util.HashMap;
import java.util.Map;

/**
 * The objects created for the Dart side, by the id the Dart side gave them.
 */
public final class InstanceManager {

    private final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(Object instance, Long identifier) {
        if (identifier == null || instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier is null or already in use: " + identifier);
        }
        instances.put(identifier, instance);
    }

    // Null for an unknown id.
    public Object getInstance(Long identifier) {
        return instances.get(identifier);
    }

    // Marks a listener of released instances; it has no method to implement.
    public interface Listener {
    }
}
