package googlemaps;

import clusters.ClusterGroup;

/**
 * Reports cluster taps to the Dart side through callbackApi.
 */
public final class ClusterTapHandler implements ClusterGroup.TapCallback {

    public final MapsMessages.CallbackApi callbackApi;

    public ClusterTapHandler(MapsMessages.CallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
