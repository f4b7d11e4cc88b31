package i1;

/**
 * The player's internal playback thread.
 */
public final class e0_2 {

    // Message type that wakes the playback thread.
    public static int e0 = 2;
}
