package components;

/**
 * Holder of the handler of a component that becomes available later.
 */
public interface DeferredValue {

    interface Handler {
        void onComponentReady(ValueProvider<?> provider);
    }
}
