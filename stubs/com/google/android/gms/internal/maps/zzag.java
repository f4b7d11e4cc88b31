// Stand-in for the Google Maps SDK's Polygon delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzag extends IInterface {
    // The native id of the polygon.
    String zzk() throws RemoteException;
}
