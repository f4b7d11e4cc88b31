package maps.client;

import mapmodel.MarkerHandle;
import maps.rpc.InfoWindowClickListenerStub;

/**
 * Hands the remote map's events of this kind to the listener.
 */
public final class InfoWindowClickAdapter extends InfoWindowClickListenerStub {

    public final Listener listener;

    public InfoWindowClickAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onInfoWindowClick(MarkerHandle marker);
    }
}
