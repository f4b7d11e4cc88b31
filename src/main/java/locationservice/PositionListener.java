package locationservice;

import android.location.Location;

/**
 * Told the last known location, possibly null.
 */
public interface PositionListener {

    void onPosition(Location location);
}
