package mapsplugin;

/**
 * One polyline on the map, known by its plugin id.
 */
public final class PolylineController {
}
