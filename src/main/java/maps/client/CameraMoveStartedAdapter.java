package maps.client;

import maps.rpc.CameraMoveStartedListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class CameraMoveStartedAdapter extends CameraMoveStartedListenerStub {

    public final MapViewController listener;

    public CameraMoveStartedAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
