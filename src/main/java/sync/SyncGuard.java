package sync;

/**
 * Holder of the block type run under the store's guard.
 */
public interface SyncGuard {

    interface Section<T> {
        T execute();
    }
}
