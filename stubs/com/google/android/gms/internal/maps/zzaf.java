// Stand-in for the Google Maps SDK's Polygon delegate binder converter.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class zzaf {

    // A binder from this process gives its own object; any other one is called through a proxy.
    public static zzag zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        return local instanceof zzag ? (zzag) local : new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzag {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
        }

        @Override
        public String zzk() throws RemoteException {
            return zzJString(2);
        }
    }
}
