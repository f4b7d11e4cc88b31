package googlemaps;

/**
 * The result of a call whose outcome nobody waits for.
 */
public final class EmptyResult {
}
