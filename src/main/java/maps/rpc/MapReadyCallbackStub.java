/*
 * Receives the map-ready binder call, turns the binder it carries into a GoogleMapDelegate and
 * passes a MapClient around it to the listener of the MapReadyAdapter this object must be. Only
 * code 1 is handled; other codes return false.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.client.MapClient;
import maps.client.MapReadyAdapter;

public abstract class MapReadyCallbackStub extends zzb {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            GoogleMapDelegate map;
            IBinder binder = data.readStrongBinder();
            // A null binder is not rejected; the listener then gets a MapClient wrapping null.
            if (binder == null) {
                map = null;
            } else {
                // queryLocalInterface returns the object itself when it lives in this process
                // under that descriptor, so it is used directly. Otherwise GoogleMapDelegateProxy
                // wraps the binder for remote calls.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                map = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new GoogleMapDelegateProxy(binder);
            }
            zzc.zzc(data);
            ((MapReadyAdapter) this).listener.onMapReady(new MapClient(map));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
