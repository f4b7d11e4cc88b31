// Stand-in for the Google Maps SDK's Polyline delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzaj extends IInterface {
    // The native id of the polyline.
    String zzl() throws RemoteException;
}
