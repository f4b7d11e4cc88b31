package k1;

/**
 * The default audio sink.
 */
public final class q_2 {

    // Guards the release of audio tracks.
    public static final Object m0 = new Object();
}
