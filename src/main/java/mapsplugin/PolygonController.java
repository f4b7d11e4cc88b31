package mapsplugin;

/**
 * One polygon on the map, known by its plugin id.
 */
public final class PolygonController {
}
