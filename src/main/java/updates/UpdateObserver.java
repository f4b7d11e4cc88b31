package updates;

/**
 * Observes state updates.
 */
public final class UpdateObserver {
}
