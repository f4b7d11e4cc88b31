package googlemaps;

/**
 * A marker that belongs to the cluster manager clusterManagerId.
 */
public final class MarkerItem {

    public final String markerId;
    public final String clusterManagerId;

    public MarkerItem(String markerId, String clusterManagerId) {
        this.markerId = markerId;
        this.clusterManagerId = clusterManagerId;
    }
}
