package transport;

/**
 * The encoding of stored payloads.
 */
public final class PayloadEncoding {
}
