package player;

/**
 * Holder of the listener of player events.
 */
public interface PlaybackHost {

    interface Listener {
        void onEvent(PlayerEvent event);
    }
}
