package state;

/**
 * A change of state.
 */
public final class StateUpdate {
}
