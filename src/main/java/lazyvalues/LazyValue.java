package lazyvalues;

/**
 * Holder of the initializer of a value computed on first use.
 */
public interface LazyValue {

    interface Initializer {
        Object getResult();
    }
}
