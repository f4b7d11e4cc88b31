package uploads;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads stored events.
 */
public final class UploadRunner {

    public final Store store;

    public UploadRunner(Store store) {
        this.store = store;
    }

    // Stored events by id, with the time (ms) each was stored; lock the store to use them.
    public static final class Store {

        public final Map<Object, Long> events = new HashMap<>();
        private final long retentionMs;

        public Store(long retentionMs) {
            this.retentionMs = retentionMs;
        }

        // Deletes the events past their retention.
        public synchronized void cleanUp() {
            long oldest = System.currentTimeMillis() - retentionMs;
            events.values().removeIf(storedAt -> storedAt < oldest);
        }
    }
}
