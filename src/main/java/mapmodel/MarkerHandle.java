package mapmodel;

import com.google.android.gms.internal.maps.zzad;

/**
 * A marker on the map, kept as its remote delegate.
 */
public final class MarkerHandle {

    public final zzad marker;

    public MarkerHandle(zzad marker) {
        this.marker = marker;
    }
}
