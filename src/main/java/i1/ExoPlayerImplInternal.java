package i1;

/**
 * The player's internal playback thread.
 */
public final class ExoPlayerImplInternal {
}
