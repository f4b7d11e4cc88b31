package maps.client;

import maps.rpc.MapReadyCallbackStub;

/**
 * Hands the remote map's events of this kind to the listener.
 */
public final class MapReadyAdapter extends MapReadyCallbackStub {

    public final Listener listener;

    public MapReadyAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMapReady(MapClient map);
    }
}
