package mapsdk;

/**
 * Listener types of the map layer.
 */
public interface MapCallbacks {

    interface Listener {
        void onUpdate(state.StateUpdate update);
    }
}
