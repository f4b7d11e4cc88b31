package maps.client;

import maps.rpc.PolylineClickListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class PolylineClickAdapter extends PolylineClickListenerStub {

    public final MapViewController listener;

    public PolylineClickAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
