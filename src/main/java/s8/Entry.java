package s8;

/** A registry entry with its record (nullable). */
public final class Entry {
    public final Record record;

    public Entry(Record record) {
        this.record = record;
    }
}
