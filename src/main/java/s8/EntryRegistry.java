package s8;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/** A registry of active and waiting entries, with pending records by key. Lock on the instance. */
public final class EntryRegistry {
    public final Collection<Entry> active = new HashSet<>();
    public final Collection waiting = new HashSet();
    public final HashMap pending = new HashMap();

    /** Processes one active entry: a retained record stays pending under its key. */
    public void process(Entry entry) {
        Record record = entry.record;
        if (record != null && record.key() != null && record.state instanceof RetainingState && ((RetainingState) record.state).retention.isKept()) {
            pending.put(record.key(), record);
        }
    }
}
