package persistence;

/**
 * One store call, run inside the guarded section.
 */
public interface StoreOperation<T> {

    T perform();
}
