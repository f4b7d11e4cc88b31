package mapsplugin;

import maps.client.MapClient;

/**
 * One map view: its map, its shapes, and the channel its events go out on.
 */
public final class MapViewController {

    public final Messages.MapsCallbackApi callbackApi;
    public final CirclesController circles;
    public final PolygonsController polygons;
    public final PolylinesController polylines;
    // Whether camera moves are reported.
    public boolean trackCameraPosition;
    // Null until the map is ready.
    public MapClient map;

    public MapViewController(Messages.MapsCallbackApi callbackApi) {
        this.callbackApi = callbackApi;
        circles = new CirclesController(callbackApi);
        polygons = new PolygonsController(callbackApi);
        polylines = new PolylinesController(callbackApi);
    }
}
