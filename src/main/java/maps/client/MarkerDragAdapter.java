package maps.client;

import mapmodel.MarkerHandle;
import maps.rpc.MarkerDragListenerStub;

/**
 * Hands the remote map's events of this kind to the listener.
 */
public final class MarkerDragAdapter extends MarkerDragListenerStub {

    public final Listener listener;

    public MarkerDragAdapter(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMarkerDragStart(MarkerHandle marker);
        void onMarkerDrag(MarkerHandle marker);
        void onMarkerDragEnd(MarkerHandle marker);
    }
}
