package suppliers;

/**
 * Builds a value.
 */
public interface ValueFactory<T> {

    T create();
}
