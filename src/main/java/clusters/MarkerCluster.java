/*
 * Groups marker items as one cluster. size and items both read the stored list itself, so changes
 * the caller makes to that list show through.
 */
package clusters;

import googlemaps.MarkerItem;
import java.util.ArrayList;

/**
 * Marker items shown as one cluster marker.
 */
public final class MarkerCluster {

    private final ArrayList<MarkerItem> items;

    public MarkerCluster(ArrayList<MarkerItem> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public ArrayList<MarkerItem> items() {
        return items;
    }
}
