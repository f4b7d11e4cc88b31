package s8;

/** Says whether an entry's record is kept. */
public final class Retention {
    private final boolean kept;

    public Retention(boolean kept) {
        this.kept = kept;
    }

    public boolean isKept() {
        return kept;
    }
}
