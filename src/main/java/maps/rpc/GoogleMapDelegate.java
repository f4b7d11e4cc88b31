/*
 * Declares the operations on a remote map object. They register one listener adapter per kind of
 * map event and add markers, circles, polygons, polylines and tile overlays from settings objects.
 * They also move or animate the camera with a WrappedObject update and read or change zoom limits,
 * padding, map type, style and layer toggles. The listener stubs in this package cast themselves
 * to these adapter types, so each adapter passed here is the object that later receives the
 * matching event. Every method may throw RemoteException because calls cross a binder.
 */
package maps.rpc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.client.CameraIdleAdapter;
import maps.client.CameraMoveAdapter;
import maps.client.CameraMoveStartedAdapter;
import maps.client.CircleClickAdapter;
import maps.client.InfoWindowClickAdapter;
import maps.client.InfoWindowLongClickAdapter;
import maps.client.MapClickAdapter;
import maps.client.MapLoadedAdapter;
import maps.client.MapLongClickAdapter;
import maps.client.MarkerClickAdapter;
import maps.client.MarkerDragAdapter;
import maps.client.PolygonClickAdapter;
import maps.client.PolylineClickAdapter;
import maps.client.SnapshotAdapter;
import mapmodel.CircleSettings;
import mapmodel.MapStyleSettings;
import mapmodel.MarkerSettings;
import mapmodel.PolygonSettings;
import mapmodel.PolylineSettings;
import mapmodel.TileOverlaySettings;
import wrapped.WrappedObject;
import wrapped.WrappedObjectBinder;

public interface GoogleMapDelegate extends IInterface {
    void setOnMapClickListener(MapClickAdapter listener) throws RemoteException;
    /**
     * Returns zzaj, the same type PolylineClickListenerStub receives for a tapped polyline and
     * reads its native id from.
     */
    zzaj addPolyline(PolylineSettings settings) throws RemoteException;
    void setOnInfoWindowClickListener(InfoWindowClickAdapter listener) throws RemoteException;

    void setOnInfoWindowLongClickListener(InfoWindowLongClickAdapter listener) throws RemoteException;
    void setOnPolygonClickListener(PolygonClickAdapter listener) throws RemoteException;
    void setOnCameraIdleListener(CameraIdleAdapter listener) throws RemoteException;

    /**
     * The snapshot result goes to the SnapshotAdapter; the second argument is passed as a
     * WrappedObjectBinder.
     */
    void snapshot(SnapshotAdapter callback, WrappedObjectBinder wrappedObject) throws RemoteException;
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;
    void setOnPolylineClickListener(PolylineClickAdapter listener) throws RemoteException;
    void setOnCircleClickListener(CircleClickAdapter listener) throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;
    /**
     * Returns zzag, the type PolygonClickListenerStub receives on a tap and reads its native id
     * from through zzk().
     */
    zzag addPolygon(PolygonSettings settings) throws RemoteException;
    void setOnCameraMoveStartedListener(CameraMoveStartedAdapter listener) throws RemoteException;
    /**
     * Returns zzl, the type CircleClickListenerStub receives on a tap; its zzl() id is the key
     * into circleIdsByNativeId.
     */
    zzl addCircle(CircleSettings settings) throws RemoteException;
    CameraPosition getCameraPosition() throws RemoteException;

    void setOnMarkerDragListener(MarkerDragAdapter listener) throws RemoteException;
    boolean isTrafficEnabled() throws RemoteException;
    void setMaxZoomPreference(float zoom) throws RemoteException;
    void setTrafficEnabled(boolean enabled) throws RemoteException;
    /**
     * Unlike the other setters, setIndoorEnabled returns a boolean.
     */
    boolean setIndoorEnabled(boolean enabled) throws RemoteException;
    void setMinZoomPreference(float zoom) throws RemoteException;
    void setBuildingsEnabled(boolean enabled) throws RemoteException;
    /**
     * animateCamera and moveCamera both take a WrappedObject, the type every
     * CameraUpdateFactoryDelegate method returns.
     */
    void animateCamera(WrappedObject update) throws RemoteException;
    void setMapType(int type) throws RemoteException;
    void setOnMarkerClickListener(MarkerClickAdapter listener) throws RemoteException;
    /**
     * resetMinMaxZoomPreference pairs with setMinZoomPreference and setMaxZoomPreference above.
     */
    void resetMinMaxZoomPreference() throws RemoteException;
    void setMyLocationEnabled(boolean enabled) throws RemoteException;
    void setOnMapLongClickListener(MapLongClickAdapter listener) throws RemoteException;

    /**
     * getProjection and getUiSettings return the other delegate interfaces of this package.
     */
    ProjectionDelegate getProjection() throws RemoteException;
    /**
     * setMapStyle takes the style as a MapStyleSettings object and returns a boolean.
     */
    boolean setMapStyle(MapStyleSettings style) throws RemoteException;
    boolean isBuildingsEnabled() throws RemoteException;
    float getMinZoomLevel() throws RemoteException;

    void moveCamera(WrappedObject update) throws RemoteException;
    void setOnMapLoadedCallback(MapLoadedAdapter callback) throws RemoteException;
    /**
     * Returns zzad, the type the marker and info-window listener stubs wrap in MarkerHandle.
     */
    zzad addMarker(MarkerSettings settings) throws RemoteException;
    void setOnCameraMoveListener(CameraMoveAdapter listener) throws RemoteException;
    void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException;
    zzam addTileOverlay(TileOverlaySettings settings) throws RemoteException;
    UiSettingsDelegate getUiSettings() throws RemoteException;
}
