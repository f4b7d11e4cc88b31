// Stand-in for the Google Maps SDK's Marker delegate binder converter.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

public final class zzac {

    // A binder from this process gives its own object; any other one is called through a proxy.
    public static zzad zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof zzad ? (zzad) local : new Proxy(binder);
    }

    private static final class Proxy extends zza implements zzad {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
        }
    }
}
