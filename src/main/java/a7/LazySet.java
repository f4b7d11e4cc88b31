package a7;

import java.util.HashSet;
import java.util.Set;

/** A set filled lazily: providers wait until the set of values exists. Lock on the instance. */
public final class LazySet {
    public Set providers = new HashSet();
    /** Null until the set is first resolved. */
    public Set actualSet;
}
