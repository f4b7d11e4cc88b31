package deferred;

/**
 * A dependency that becomes available later.
 */
public interface Deferred {

    interface Handler {
        void onAnalyticsAvailable(DeferredProvider provider);
    }
}
