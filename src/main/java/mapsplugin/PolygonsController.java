package mapsplugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The polygons of one map: the remote side's ids mapped to the plugin's, and their controllers.
 */
public final class PolygonsController {

    // Native id to plugin id.
    public final Map<String, String> polygonIdsByNativeId = new HashMap<>();
    // Plugin id to controller.
    public final Map<String, PolygonController> polygonControllers = new HashMap<>();
    public final Messages.MapsCallbackApi callbackApi;

    public PolygonsController(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
