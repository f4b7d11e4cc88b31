package common;

/**
 * Holder of the listener of a plugin's registration.
 */
public interface PluginRegistration {

    interface Listener {
    }
}
