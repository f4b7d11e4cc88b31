package player;

/**
 * Player constants, and the forwarder of the player's current value.
 */
public final class Constants {

    // No flags set.
    public static int DEFAULT_FLAGS = 0;

    public static final class Forwarder {
        public final PlayerState owner;

        public Forwarder(PlayerState owner) {
            this.owner = owner;
        }
    }
}
