package s8;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/** A registry of active (e) and waiting (f) entries, with pending records (g) by key. Lock on the instance. */
public final class i_2 {
    public final Collection<g> e = new HashSet<>();
    public final Collection f = new HashSet();
    public final HashMap g = new HashMap();

    /** Processes one active entry: a retained record stays pending under its key. */
    public void e(g entry) {
        f_2 record = entry.f;
        if (record != null && record.a() != null && record.a instanceof h_2$a && ((h_2$a) record.a).val$a.j()) {
            g.put(record.a(), record);
        }
    }
}
