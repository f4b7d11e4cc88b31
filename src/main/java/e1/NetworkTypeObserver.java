package e1;

/**
 * Observes the network type.
 */
public final class NetworkTypeObserver {

    // Lock that guards networkType.
    public final Object lock = new Object();
    // The current network type.
    public int networkType;

    public interface Listener {
        // Called with the network type, never under the lock.
        void onNetworkTypeChanged(int networkType);
    }
}
