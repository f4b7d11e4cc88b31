package googlemaps;

import clusters.ClusterGroup;
import mapsplugin.Messages;

/**
 * Reports cluster taps to the Dart side through callbackApi.
 */
public final class ClusterTapHandler implements ClusterGroup.TapCallback {

    public final Messages.MapsCallbackApi callbackApi;

    public ClusterTapHandler(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
