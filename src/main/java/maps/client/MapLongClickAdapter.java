package maps.client;

import maps.rpc.MapLongClickListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class MapLongClickAdapter extends MapLongClickListenerStub {

    public final MapViewController listener;

    public MapLongClickAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
