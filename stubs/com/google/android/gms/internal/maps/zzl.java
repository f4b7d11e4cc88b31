// Stand-in for the Google Maps SDK's Circle delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzl extends IInterface {
    // The native id of the circle.
    String zzl() throws RemoteException;
}
