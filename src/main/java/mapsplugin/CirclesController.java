package mapsplugin;

import java.util.HashMap;
import java.util.Map;

/**
 * The circles of one map: the remote side's ids mapped to the plugin's, and their controllers.
 */
public final class CirclesController {

    // Native id to plugin id.
    public final Map<String, String> circleIdsByNativeId = new HashMap<>();
    // Plugin id to controller.
    public final Map<String, CircleController> circleControllers = new HashMap<>();
    public final Messages.MapsCallbackApi callbackApi;

    public CirclesController(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
    }
}
