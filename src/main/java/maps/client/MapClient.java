package maps.client;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import errors.RemoteCallException;
import maps.rpc.GoogleMapDelegate;

/**
 * The map as the app sees it: calls on the remote map delegate, with failures unchecked.
 */
public final class MapClient {

    // Null when the map arrived without a delegate.
    public final GoogleMapDelegate delegate;

    public MapClient(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
