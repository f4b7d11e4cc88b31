package n6;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An immutable multimap: keys in first-insertion order, values of a key in insertion order. */
public final class w_2<K, V> {
    /** Each key's values. */
    public final x_2<K, v_2<V>> d;

    public w_2(Map<K, List<V>> values) {
        LinkedHashMap<K, v_2<V>> copy = new LinkedHashMap<>();
        for (Map.Entry<K, List<V>> entry : values.entrySet()) {
            copy.put(entry.getKey(), v_2.q(entry.getValue()));
        }
        d = new p0_2<>(copy);
    }

    /** The values of key, empty when it is absent. */
    public v_2<V> e(Object key) {
        v_2<V> values = d.get(key);
        return values != null ? values : o0_2.e;
    }
}
