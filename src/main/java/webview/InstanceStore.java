package webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Native instances by Flutter id: held strongly until the Flutter side drops them, then only
 * weakly until collected.
 */
public final class InstanceStore {

    public final Map<Long, Object> references = new HashMap<>();
    private final Map<Long, WeakReference<Object>> weak = new HashMap<>();

    public synchronized void add(Object instance, long id) {
        references.put(id, instance);
        weak.put(id, new WeakReference<>(instance));
    }

    // Null for a null or unknown id, or a collected instance.
    public synchronized Object get(Long id) {
        WeakReference<Object> ref = id == null ? null : weak.get(id);
        return ref == null ? null : ref.get();
    }

    // Drops the ids of collected instances.
    public synchronized void purge() {
        weak.values().removeIf(ref -> ref.get() == null);
    }
}
