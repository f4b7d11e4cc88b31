package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

/**
 * The SQLite store of events waiting to be sent.
 */
public final class EventStore {

    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    // Creates the tables, with the one row of the global state stamped with the current time.
    public void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    // Wall time in milliseconds since the epoch.
    public interface Clock {
        long getTime();
    }

    // Run inside a transaction or on a cursor.
    public interface StoreFunction<T, U> {
        U apply(T input);
    }

    // One metadata pair of an event.
    public static final class MetadataEntry {
        public final String name;
        public final String value;

        public MetadataEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && Objects.equals(name, ((MetadataEntry) o).name)
                    && Objects.equals(value, ((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }
}
