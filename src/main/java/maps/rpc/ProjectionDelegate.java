/*
 * Declares conversions between screen points and map coordinates on a remote projection, plus the
 * current visible region. Screen points go in as WrappedObjectBinder and come back as
 * WrappedObject.
 */
package maps.rpc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.VisibleArea;
import wrapped.WrappedObject;
import wrapped.WrappedObjectBinder;

public interface ProjectionDelegate extends IInterface {
    LatLng fromScreenLocation(WrappedObjectBinder point) throws RemoteException;
    VisibleArea getVisibleRegion() throws RemoteException;
    WrappedObject toScreenLocation(LatLng latLng) throws RemoteException;
}
