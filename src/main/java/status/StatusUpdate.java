package status;

/**
 * A change of a client's status.
 */
public interface StatusUpdate {
}
