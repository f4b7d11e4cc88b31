package webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Instances by the identifiers the other side gave them.
 */
public final class InstanceRegistry {

    public final Map<Object, Long> identifiers = new WeakHashMap<>();
    public final Map<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final Map<Long, Object> strongInstances = new HashMap<>();
    public final Map<WeakReference<Object>, Long> references = new HashMap<>();

    public void addInstance(Object instance, long identifier) {
        WeakReference<Object> ref = new WeakReference<>(instance);
        identifiers.put(instance, identifier);
        weakInstances.put(identifier, ref);
        references.put(ref, identifier);
        strongInstances.put(identifier, instance);
    }

    // The identifier of instance, which is then held strongly again; null when it is unknown.
    public Long getIdentifierForStrongReference(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier != null) {
            strongInstances.put(identifier, instance);
        }
        return identifier;
    }

    // Null when nothing is registered under the identifier.
    public Object getInstance(Long identifier) {
        WeakReference<Object> ref = weakInstances.get(identifier);
        return ref == null ? null : ref.get();
    }
}
