package maps.client;

import maps.rpc.CameraMoveListenerStub;
import mapsplugin.MapViewController;

/**
 * Receives the remote map's events of this kind for the map view controller.
 */
public final class CameraMoveAdapter extends CameraMoveListenerStub {

    public final MapViewController listener;

    public CameraMoveAdapter(MapViewController listener) {
        this.listener = listener;
    }
}
