/*
 * Declares getter and setter pairs for the remote map's UI controls and gestures: compass, indoor
 * level picker, map toolbar, my-location button, and rotate, scroll, tilt and zoom gestures. Each
 * of the eight is methods has a set counterpart taking a boolean. Every method may throw
 * RemoteException because calls cross a binder.
 */
package maps.rpc;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {

    /**
     * The getters come first in alphabetical order, then the setters in that same order.
     */
    boolean isCompassEnabled() throws RemoteException;
    boolean isIndoorLevelPickerEnabled() throws RemoteException;
    boolean isMapToolbarEnabled() throws RemoteException;
    boolean isMyLocationButtonEnabled() throws RemoteException;
    boolean isRotateGesturesEnabled() throws RemoteException;
    boolean isScrollGesturesEnabled() throws RemoteException;
    boolean isTiltGesturesEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;
    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
