package playback;

/**
 * Listener of playback events.
 */
public interface PlaybackListener {

    // When, in the playback, an event happened.
    interface Timing {
    }
}
