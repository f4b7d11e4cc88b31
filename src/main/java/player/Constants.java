package player;

/**
 * The forwarder of the player's current value.
 */
public final class Constants {

    public static final class Forwarder {
        public final PlayerState owner;

        public Forwarder(PlayerState owner) {
            this.owner = owner;
        }
    }
}
