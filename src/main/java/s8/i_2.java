package s8;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/** A registry of active (e) and waiting (f) entries, with pending records (g) by key. Lock on the instance. */
public abstract class i_2 {
    public final Collection<g> e = new HashSet<>();
    public final Collection f = new HashSet();
    public final HashMap g = new HashMap();

    /** Processes one active entry. */
    public abstract void e(g entry);
}
