package maps;

/**
 * A marker shown on the map.
 */
public final class MapMarker {
}
