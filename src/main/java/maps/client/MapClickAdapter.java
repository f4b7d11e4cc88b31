package maps.client;

import maps.rpc.MapClickListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class MapClickAdapter extends MapClickListenerStub {

    public final MapViewController listener;

    public MapClickAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
