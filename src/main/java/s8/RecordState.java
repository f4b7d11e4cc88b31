package s8;

/** The state of an entry's record. */
public interface RecordState {
}
