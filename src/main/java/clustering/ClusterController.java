package clustering;

import maps.MapMarker;

/**
 * Holder of the listener for taps on cluster markers.
 */
public interface ClusterController {

    interface ClusterTapListener {
        // True would mean the tap is consumed.
        boolean onClusterTap(MapMarker marker);
    }
}
