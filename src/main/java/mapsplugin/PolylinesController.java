package mapsplugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The polylines of one map: the remote side's ids mapped to the plugin's, and their controllers.
 */
public final class PolylinesController {

    // Native id to plugin id.
    public final Map<String, String> polylineIdsByNativeId = new HashMap<>();
    // Plugin id to controller.
    public final Map<String, PolylineController> polylineControllers = new HashMap<>();
    public final Messages.MapsCallbackApi callbackApi;

    public PolylinesController(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
