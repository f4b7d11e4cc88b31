// Stand-in for the Google Maps SDK's Tile overlay delegate interface.
package com.google.android.gms.internal.maps;

import android.os.IInterface;

public interface zzam extends IInterface {
}
