package transport;

/**
 * Turns an event into the payload sent.
 */
public interface PayloadTransformer<T, U> {

    U apply(T event);
}
