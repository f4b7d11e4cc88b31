package i1;

/**
 * The player's internal playback thread.
 */
public final class e0_2 {
}
