package o1;

/** A sample stream wrapper with its callback. */
public final class HlsSampleStreamWrapper {
    public final Callback callback;

    public HlsSampleStreamWrapper(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
