package s8;

/** A record state that asks its retention whether to keep the entry. */
public final class RetainingState implements RecordState {
    public final Retention retention;

    public RetainingState(Retention retention) {
        this.retention = retention;
    }
}
