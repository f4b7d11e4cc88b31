package binding;

/**
 * Holder of the event type that a player hands to each of its registered listeners.
 */
public interface PluginBinding {

    interface Callback {
        // Called once for each registered listener.
        void invoke(Object listener);
    }
}
