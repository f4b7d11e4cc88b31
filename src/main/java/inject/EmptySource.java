package inject;

/**
 * The source in use before the real one arrives: it delivers nothing.
 */
public final class EmptySource implements HandlerTarget {

    @Override
    public void onEvent(EventHandler handler) {
    }
}
