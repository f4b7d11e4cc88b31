/*
 * Client-side proxy for ProjectionDelegate on the IProjectionDelegate descriptor, using code 1 for
 * fromScreenLocation, 2 for toScreenLocation and 3 for getVisibleRegion. Each method fills a fresh
 * parcel from zza(), passes it to zzJ and reads the reply. The two parcelable results are read
 * here with their CREATOR, while the WrappedObject result goes through Replies.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import binderutil.Replies;
import mapmodel.VisibleArea;
import wrapped.WrappedObject;
import wrapped.WrappedObjectBinder;

public final class ProjectionDelegateProxy extends zza implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(WrappedObjectBinder point) throws RemoteException {
        Parcel data = zza();
        // zzc.zze writes the WrappedObjectBinder point, where the other methods write parcelables
        // with zzc.zzd.
        zzc.zze(data, point);
        Parcel reply = zzJ(1, data);
        LatLng latLng = (LatLng) zzc.zza(reply, LatLng.CREATOR);
        // The reply is recycled only after the LatLng has been read out of it; recycling earlier
        // would read a released parcel.
        reply.recycle();
        return latLng;
    }

    @Override
    public final VisibleArea getVisibleRegion() throws RemoteException {
        Parcel reply = zzJ(3, zza());
        // VisibleArea is read through its own CREATOR, and the reply is then recycled, as in
        // fromScreenLocation.
        VisibleArea visibleArea = (VisibleArea) zzc.zza(reply, VisibleArea.CREATOR);
        reply.recycle();
        return visibleArea;
    }

    @Override
    public final WrappedObject toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, latLng);
        // Reading the reply is left to Replies.readWrappedObject, as in the camera-update proxy.
        return Replies.readWrappedObject(zzJ(2, data));
    }
}
