package maps.client;

import mapmodel.MarkerHandle;
import maps.rpc.MarkerClickListenerStub;

/**
 * Hands the remote map's events of this kind to the listener.
 */
public final class MarkerClickAdapter extends MarkerClickListenerStub {

    public final Listener listener;

    public MarkerClickAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        // True when the tap is handled, so the map does not act on it itself.
        boolean onMarkerClick(MarkerHandle marker);
    }
}
