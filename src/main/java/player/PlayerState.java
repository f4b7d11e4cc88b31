package player;

/**
 * The player's state; "currentValue" changes while the player runs.
 */
public final class PlayerState {

    public Object currentValue;
}
