package common;

/**
 * Holder of the event delivered to each registered listener.
 */
public interface PluginBinding {

    interface Event {
        void invoke(Object listener);
    }
}
