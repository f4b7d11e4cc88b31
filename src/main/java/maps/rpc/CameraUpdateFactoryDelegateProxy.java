/*
 * Client-side proxy that turns each CameraUpdateFactoryDelegate call into a binder call on the
 * ICameraUpdateFactoryDelegate descriptor. Each method takes a fresh parcel from zza(), writes its
 * arguments in a fixed order, passes it to zzJ with its own code and gives the reply to
 * Replies.readWrappedObject for the returned WrappedObject. Codes 1 to 10 are each used once. A
 * method's code and argument order must match what the remote side reads.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import binderutil.Replies;
import wrapped.WrappedObject;

public final class CameraUpdateFactoryDelegateProxy extends zza implements CameraUpdateFactoryDelegate {
    @Override
    public final WrappedObject zoomIn() throws RemoteException {
        // No arguments are written, so the parcel from zza() goes straight to the call with code
        // 1.
        return Replies.readWrappedObject(zzJ(1, zza()));
    }

    @Override
    public final WrappedObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = zza();
        // zzc.zzd writes the parcelable argument into the parcel before the call.
        zzc.zzd(data, cameraPosition);
        return Replies.readWrappedObject(zzJ(7, data));
    }

    @Override
    public final WrappedObject newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, latLng);
        return Replies.readWrappedObject(zzJ(8, data));
    }

    @Override
    public final WrappedObject newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, latLngBounds);
        // padding comes after the bounds; swapping the two writes would change what the remote
        // side reads.
        data.writeInt(padding);
        return Replies.readWrappedObject(zzJ(10, data));
    }

    @Override
    public final WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, latLng);
        // Codes do not follow interface order: this call uses 9 while newLatLngBounds uses 10.
        data.writeFloat(zoom);
        return Replies.readWrappedObject(zzJ(9, data));
    }

    @Override
    public final WrappedObject scrollBy(float xPixel, float yPixel) throws RemoteException {
        Parcel data = zza();
        // x is written before y; both are floats, so a swap would go unnoticed at runtime.
        data.writeFloat(xPixel);
        data.writeFloat(yPixel);
        return Replies.readWrappedObject(zzJ(3, data));
    }

    @Override
    public final WrappedObject zoomBy(float amount) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(amount);
        return Replies.readWrappedObject(zzJ(5, data));
    }

    @Override
    public final WrappedObject zoomByAt(float amount, int x, int y) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(amount);
        // The float amount is followed by the two int screen coordinates, in that order.
        data.writeInt(x);
        data.writeInt(y);
        return Replies.readWrappedObject(zzJ(6, data));
    }

    @Override
    public final WrappedObject zoomOut() throws RemoteException {
        return Replies.readWrappedObject(zzJ(2, zza()));
    }

    @Override
    public final WrappedObject zoomTo(float zoom) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zoom);
        return Replies.readWrappedObject(zzJ(4, data));
    }

    /**
     * The descriptor passed with the binder must match the one the remote stub expects.
     */
    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
