package rendering;

import clusters.ClusterGroup;
import clusters.MarkerCluster;
import java.util.HashMap;
import java.util.Map;
import maps.MapMarker;

/**
 * Draws clusters as markers; tapListener is null until one is set.
 */
public final class ClusterView {

    public ClusterGroup.TapCallback tapListener;
    public final MarkerClusters markerClusters = new MarkerClusters();

    public static final class MarkerClusters {

        // The cluster each cluster marker shows.
        public final Map<MapMarker, MarkerCluster> clusters = new HashMap<>();

        public MarkerCluster lookup(MapMarker marker) {
            return clusters.get(marker);
        }
    }
}
