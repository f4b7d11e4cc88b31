package credentials;

/**
 * The secret of a time-based second factor.
 */
public class Factor {
}
