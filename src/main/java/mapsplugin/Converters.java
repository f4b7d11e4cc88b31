package mapsplugin;

import com.google.android.gms.maps.model.LatLng;

/**
 * Turns map values into their message forms.
 */
public final class Converters {

    public static Messages.PlatformLatLng toPlatformLatLng(LatLng latLng) {
        return new Messages.PlatformLatLng(latLng.latitude, latLng.longitude);
    }
}
