package e1;

/**
 * Observes the network type.
 */
public final class NetworkTypeObserver {

    // Lock that guards d.
    public final Object c = new Object();
    // The current network type.
    public int d;

    public interface Listener {
        // Called with the network type, never under the lock.
        void a(int networkType);
    }
}
