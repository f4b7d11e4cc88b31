package n6;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An immutable map in insertion order. */
public final class p0_2<K, V> extends x_2<K, V> {
    /** The empty map. */
    public static final p0_2 o = new p0_2<>(new LinkedHashMap<>());

    private final Map<K, V> entries;

    p0_2(LinkedHashMap<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public a0_2<K> c() {
        return new a0_2<>(entries.keySet().toArray());
    }
}
