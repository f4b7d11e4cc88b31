package components;

/**
 * Provides a component.
 */
public interface ValueProvider<T> {

    T get();
}
