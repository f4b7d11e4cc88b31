package o;

/**
 * A client handed to a feature.
 */
public final class Client {
}
