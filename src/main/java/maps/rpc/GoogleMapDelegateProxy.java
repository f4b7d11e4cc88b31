/*
 * Turns each map operation into a numbered call on the remote map binder: a request Parcel comes
 * from zza(), the arguments are written into it, and zzJ takes the code and that Parcel and
 * returns a reply Parcel. Private helpers share this pattern: sendBinder and send write one
 * argument, withInt writes one int, and readFloat, readFlag and readBinder each read one value
 * from a reply and recycle it. Returned binders are used as local objects when queryLocalInterface
 * finds one and are wrapped in proxies otherwise.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzaf;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzam;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzk;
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

/**
 * Proxy for the remote map. Its remote side is the maps service, so the codes are that service's
 * own. Arguments are written in parameter order; booleans travel as int 1 or 0.
 */
public final class GoogleMapDelegateProxy extends zza implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setOnMapClickListener(MapClickAdapter listener) throws RemoteException {
        // The listener setters differ only in their codes; each hands its adapter to sendBinder,
        // which writes it as a binder and discards the reply.
        sendBinder(28, listener);
    }

    @Override
    public final zzaj addPolyline(PolylineSettings settings) throws RemoteException {
        // send writes the settings, and readBinder takes the returned binder and recycles the
        // reply before zzai.zzb wraps it; addPolygon, addCircle and addMarker use the same chain
        // with their own codes and wrappers.
        return zzai.zzb(readBinder(send(9, settings)));
    }

    @Override
    public final void setOnInfoWindowClickListener(InfoWindowClickAdapter listener) throws RemoteException {
        sendBinder(32, listener);
    }

    @Override
    public final void setOnInfoWindowLongClickListener(InfoWindowLongClickAdapter listener) throws RemoteException {
        sendBinder(84, listener);
    }

    @Override
    public final void setOnPolygonClickListener(PolygonClickAdapter listener) throws RemoteException {
        sendBinder(85, listener);
    }

    @Override
    public final void setOnCameraIdleListener(CameraIdleAdapter listener) throws RemoteException {
        sendBinder(99, listener);
    }

    @Override
    public final void snapshot(SnapshotAdapter callback, WrappedObjectBinder wrappedObject) throws RemoteException {
        // Two binders go into one Parcel, callback first, so their order is part of the call.
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zze(data, wrappedObject);
        zzJ(38, data).recycle();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        // The edges are written in parameter order: left, top, right, bottom.
        Parcel data = zza();
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        zzJ(39, data).recycle();
    }

    @Override
    public final void setOnPolylineClickListener(PolylineClickAdapter listener) throws RemoteException {
        sendBinder(87, listener);
    }

    @Override
    public final void setOnCircleClickListener(CircleClickAdapter listener) throws RemoteException {
        sendBinder(89, listener);
    }

    @Override
    public final float getMaxZoomLevel() throws RemoteException {
        // readFloat sends an empty request under code 2 and takes one float from the reply;
        // getMinZoomLevel does the same with code 3.
        return readFloat(2);
    }

    @Override
    public final zzag addPolygon(PolygonSettings settings) throws RemoteException {
        return zzaf.zzb(readBinder(send(10, settings)));
    }

    @Override
    public final void setOnCameraMoveStartedListener(CameraMoveStartedAdapter listener) throws RemoteException {
        sendBinder(96, listener);
    }

    @Override
    public final zzl addCircle(CircleSettings settings) throws RemoteException {
        return zzk.zzb(readBinder(send(35, settings)));
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        // The position must be read out of the reply before the reply is recycled; zzc.zza is
        // given CameraPosition.CREATOR to rebuild it.
        Parcel reply = zzJ(1, zza());
        CameraPosition position = zzc.zza(reply, CameraPosition.CREATOR);
        reply.recycle();
        return position;
    }

    @Override
    public final void setOnMarkerDragListener(MarkerDragAdapter listener) throws RemoteException {
        sendBinder(31, listener);
    }

    @Override
    public final boolean isTrafficEnabled() throws RemoteException {
        // The getters send an empty request, and readFlag turns the int in the reply into a
        // boolean.
        return readFlag(zzJ(17, zza()));
    }

    @Override
    public final void setMaxZoomPreference(float zoom) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zoom);
        zzJ(93, data).recycle();
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        // A boolean argument goes as int 1 for true and 0 for false, so setTrafficEnabled(false)
        // sends 0 under code 18.
        zzJ(18, withInt(enabled ? 1 : 0)).recycle();
    }

    @Override
    public final boolean setIndoorEnabled(boolean enabled) throws RemoteException {
        // Unlike the other setters, this one reads a boolean back from the reply instead of just
        // recycling it.
        return readFlag(zzJ(20, withInt(enabled ? 1 : 0)));
    }

    @Override
    public final void setMinZoomPreference(float zoom) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zoom);
        zzJ(92, data).recycle();
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        zzJ(41, withInt(enabled ? 1 : 0)).recycle();
    }

    @Override
    public final void animateCamera(WrappedObject update) throws RemoteException {
        // animateCamera and moveCamera both send the wrapped update as a binder and differ only in
        // code, 5 against 4.
        sendBinder(5, update);
    }

    @Override
    public final void setMapType(int type) throws RemoteException {
        zzJ(16, withInt(type)).recycle();
    }

    @Override
    public final void setOnMarkerClickListener(MarkerClickAdapter listener) throws RemoteException {
        sendBinder(30, listener);
    }

    @Override
    public final void resetMinMaxZoomPreference() throws RemoteException {
        // No argument is written; the request is just the empty Parcel from zza().
        zzJ(94, zza()).recycle();
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
        zzJ(22, withInt(enabled ? 1 : 0)).recycle();
    }

    @Override
    public final void setOnMapLongClickListener(MapLongClickAdapter listener) throws RemoteException {
        sendBinder(29, listener);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        // A reply with no binder yields null, so callers must check the result.
        IBinder binder = readBinder(zzJ(26, zza()));
        if (binder == null) {
            return null;
        }
        // When the binder's object lives in this process, queryLocalInterface returns that object
        // and it is used directly; otherwise a ProjectionDelegateProxy wraps the binder.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        return local instanceof ProjectionDelegate ? (ProjectionDelegate) local : new ProjectionDelegateProxy(binder);
    }

    @Override
    public final boolean setMapStyle(MapStyleSettings style) throws RemoteException {
        // The style is parceled through send, and the int in the reply is returned as a boolean,
        // with nonzero meaning true.
        return readFlag(send(91, style));
    }

    @Override
    public final boolean isBuildingsEnabled() throws RemoteException {
        return readFlag(zzJ(40, zza()));
    }

    @Override
    public final float getMinZoomLevel() throws RemoteException {
        return readFloat(3);
    }

    @Override
    public final void moveCamera(WrappedObject update) throws RemoteException {
        sendBinder(4, update);
    }

    @Override
    public final void setOnMapLoadedCallback(MapLoadedAdapter callback) throws RemoteException {
        sendBinder(42, callback);
    }

    @Override
    public final zzad addMarker(MarkerSettings settings) throws RemoteException {
        return zzac.zzb(readBinder(send(11, settings)));
    }

    @Override
    public final void setOnCameraMoveListener(CameraMoveAdapter listener) throws RemoteException {
        sendBinder(97, listener);
    }

    @Override
    public final void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException {
        // Nothing is read from this reply, so it is recycled straight away.
        send(95, latLngBounds).recycle();
    }

    @Override
    public final zzam addTileOverlay(TileOverlaySettings settings) throws RemoteException {
        // Uses the same null check and local lookup as getProjection, with the private
        // TileOverlayProxy as the fallback wrapper.
        IBinder binder = readBinder(send(13, settings));
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
        return local instanceof zzam ? (zzam) local : new TileOverlayProxy(binder);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        // UI settings follow the getProjection pattern and fall back to UiSettingsDelegateProxy.
        IBinder binder = readBinder(zzJ(25, zza()));
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        return local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local : new UiSettingsDelegateProxy(binder);
    }

    // A call whose only argument is a binder (a listener or a wrapped object); no result.
    private void sendBinder(int code, IInterface value) throws RemoteException {
        // The request Parcel is filled and passed to zzJ, and the reply is recycled at once
        // because these calls return nothing.
        Parcel data = zza();
        zzc.zze(data, value);
        zzJ(code, data).recycle();
    }

    // A call whose only argument is a parcelable; the caller reads and recycles the reply.
    private Parcel send(int code, Parcelable value) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, value);
        return zzJ(code, data);
    }

    /**
     * This only builds the request; the caller passes it to zzJ together with the code.
     */
    private Parcel withInt(int value) {
        Parcel data = zza();
        data.writeInt(value);
        return data;
    }

    private float readFloat(int code) throws RemoteException {
        // The float is read before the reply is recycled, since a recycled Parcel must not be
        // read.
        Parcel reply = zzJ(code, zza());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    /**
     * It is package-private and static so that UiSettingsDelegateProxy can reuse it; any nonzero
     * int reads as true, so 1 gives true and 0 gives false.
     */
    static boolean readFlag(Parcel reply) {
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    private static IBinder readBinder(Parcel reply) {
        // readStrongBinder returns null when the reply carries no binder, which getProjection,
        // addTileOverlay and getUiSettings check for.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    /**
     * Adds no methods of its own: it only pairs the returned binder with the tile overlay
     * descriptor so that it can stand for zzam.
     */
    private static final class TileOverlayProxy extends zza implements zzam {
        TileOverlayProxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
        }
    }
}
