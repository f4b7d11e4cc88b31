package maps.client;

import mapmodel.MarkerHandle;
import maps.rpc.InfoWindowLongClickListenerStub;

/**
 * Hands the remote map's events of this kind to the listener.
 */
public final class InfoWindowLongClickAdapter extends InfoWindowLongClickListenerStub {

    public final Listener listener;

    public InfoWindowLongClickAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onInfoWindowLongClick(MarkerHandle marker);
    }
}
