package googlemaps;

import clusters.MarkerCluster;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns map objects into the messages sent to the Dart side.
 */
public final class MapsConverter {

    public static Object clusterToPlatform(String clusterManagerId, MarkerCluster cluster) {
        List<Object> markerIds = new ArrayList<>();
        for (MarkerItem item : cluster.items()) {
            markerIds.add(item.markerId);
        }
        return new MapsMessages.PlatformCluster(clusterManagerId, markerIds);
    }
}
