package a7;

import java.util.HashSet;
import java.util.Set;

/** A set filled lazily: providers wait in a until the values set b exists. Lock on the instance. */
public final class LazySet {
    public Set a = new HashSet();
    /** Null until the set is first resolved. */
    public Set b;
}
