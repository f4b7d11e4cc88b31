package player;

/**
 * An event of the player, delivered to each listener.
 */
public final class PlayerEvent {
}
