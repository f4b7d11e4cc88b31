package o1;

/** A sample stream wrapper with its callback c. */
public final class HlsSampleStreamWrapper {
    public final Callback c;

    public HlsSampleStreamWrapper(Callback c) {
        this.c = c;
    }

    public interface Callback {
    }
}
