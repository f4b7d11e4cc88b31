package mapsplugin;

/**
 * One circle on the map, known by its plugin id.
 */
public final class CircleController {
}
