package listeners;

/**
 * Holder of the event type delivered to each registered listener.
 */
public interface PluginBinding {

    interface Event {
        // Called once for each registered listener.
        void invoke(Object listener);
    }
}
