/*
 * Declares the operations of a remote map fragment: asynchronous map retrieval through a
 * MapReadyAdapter, its view as a WrappedObject, and the lifecycle calls with their state Bundle.
 * Each may throw RemoteException.
 */
package maps.rpc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import maps.client.MapReadyAdapter;
import wrapped.WrappedObject;

public interface MapFragmentDelegate extends IInterface {
    /**
     * The adapter is a MapReadyCallbackStub subclass, since that stub casts itself to
     * MapReadyAdapter when the map arrives.
     */
    void getMapAsync(MapReadyAdapter callback) throws RemoteException;
    WrappedObject getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;
    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;
    void onPause() throws RemoteException;
    void onResume() throws RemoteException;
    public void onSaveInstanceState(Bundle bundle) throws RemoteException;
}
