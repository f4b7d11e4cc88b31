package s8;

/** An entry's record: its state, kept under a key in the registry's pending map. */
public final class Record {
    public final RecordState state;
    private final Object key;

    public Record(RecordState state, Object key) {
        this.state = state;
        this.key = key;
    }

    /** The key of the pending record; nullable. */
    public Object key() {
        return key;
    }
}
