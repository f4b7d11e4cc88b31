/*
 * Declares the camera-update operations a remote factory offers: stepping or setting the zoom,
 * scrolling by pixels, and moving to a camera position, a point, a point with zoom or bounds. Each
 * returns a WrappedObject and can throw RemoteException because calls cross a binder.
 */
package maps.rpc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapped.WrappedObject;

public interface CameraUpdateFactoryDelegate extends IInterface {
    WrappedObject zoomIn() throws RemoteException;

    WrappedObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException;
    WrappedObject newLatLng(LatLng latLng) throws RemoteException;
    WrappedObject newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;
    WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    /**
     * Both offsets are floats in pixels.
     */
    WrappedObject scrollBy(float xPixel, float yPixel) throws RemoteException;

    WrappedObject zoomBy(float amount) throws RemoteException;
    WrappedObject zoomByAt(float amount, int x, int y) throws RemoteException;
    WrappedObject zoomOut() throws RemoteException;
    WrappedObject zoomTo(float zoom) throws RemoteException;
}
