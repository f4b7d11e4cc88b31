package maps.client;

import maps.rpc.CircleClickListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class CircleClickAdapter extends CircleClickListenerStub {

    public final MapViewController listener;

    public CircleClickAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
