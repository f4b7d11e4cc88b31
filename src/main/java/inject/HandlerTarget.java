package inject;

/**
 * A source of events that handlers register on.
 */
public interface HandlerTarget {

    void onEvent(EventHandler handler);
}
