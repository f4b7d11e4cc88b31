package i1;

/**
 * An error raised during playback.
 */
public final class k_2 extends Exception {

    public k_2(String message) {
        super(message);
    }
}
