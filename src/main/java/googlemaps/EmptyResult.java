package googlemaps;

/**
 * The result of a call whose outcome nobody waits for.
 */
public final class EmptyResult {

    public void success() {
    }

    public void error(Throwable error) {
    }
}
