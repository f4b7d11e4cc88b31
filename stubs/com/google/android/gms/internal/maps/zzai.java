// Stand-in for the Google Maps SDK's Polyline delegate binder converter.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class zzai {

    // A binder from this process gives its own object; any other one is called through a proxy.
    public static zzaj zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        return local instanceof zzaj ? (zzaj) local : new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzaj {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
        }

        @Override
        public String zzl() throws RemoteException {
            return zzJString(2);
        }
    }
}
