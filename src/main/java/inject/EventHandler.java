package inject;

/**
 * Receives the events of a source.
 */
public interface EventHandler {
}
