package clusters;

/**
 * Holder of the callback told when a cluster is tapped.
 */
public interface ClusterGroup {

    interface TapCallback {
    }
}
