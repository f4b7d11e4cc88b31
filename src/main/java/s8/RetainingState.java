package s8;

/** A record state that asks its retention whether to keep the entry. */
public final class RetainingState implements RecordState {
    public final Retention val$a;

    public RetainingState(Retention val$a) {
        this.val$a = val$a;
    }
}
