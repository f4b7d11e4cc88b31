package collect;

/**
 * An order of values of type T.
 */
public final class Cache<T> {
}
