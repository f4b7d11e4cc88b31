/*
 * Holds a player's parameters object, set once at construction.
 */
package common;

/**
 * A player's state.
 */
public final class PlayerInfo {

    public final Object parameters;

    public PlayerInfo(Object parameters) {
        this.parameters = parameters;
    }
}
