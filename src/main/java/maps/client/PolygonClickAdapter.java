package maps.client;

import maps.rpc.PolygonClickListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class PolygonClickAdapter extends PolygonClickListenerStub {

    public final MapViewController listener;

    public PolygonClickAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
