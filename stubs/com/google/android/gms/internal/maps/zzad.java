// Stand-in for the Google Maps SDK's Marker delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzad extends IInterface {
}
