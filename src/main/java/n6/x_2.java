package n6;

import java.util.AbstractMap;

/** An immutable map. */
public abstract class x_2<K, V> extends AbstractMap<K, V> {
    /** The cached key set, built on first use. */
    public a0_2<K> b;

    /** Builds the set of keys in map order. */
    public abstract a0_2<K> c();
}
