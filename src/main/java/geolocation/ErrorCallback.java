package geolocation;

/**
 * Told when a location request fails.
 */
public interface ErrorCallback {

    void onError(ErrorCode code);
}
