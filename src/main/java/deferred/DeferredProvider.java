package deferred;

/**
 * Gives the dependency once available.
 */
public interface DeferredProvider {

    Object get();
}
