// Stand-in for the Google Maps SDK's Circle delegate binder converter.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class zzk {

    // A binder from this process gives its own object; any other one is called through a proxy.
    public static zzl zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        return local instanceof zzl ? (zzl) local : new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzl {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
        }

        @Override
        public String zzl() throws RemoteException {
            return zzJString(2);
        }
    }
}
