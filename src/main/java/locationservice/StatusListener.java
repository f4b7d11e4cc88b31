package locationservice;

/**
 * Told whether the location services are usable.
 */
public interface StatusListener {
}
