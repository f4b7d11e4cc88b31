package e1;

/**
 * Observes the network type.
 */
public final class q_2 {

    // Lock that guards d.
    public final Object c = new Object();
    // The current network type.
    public int d;

    public interface a_2 {
        // Called with the network type, never under the lock.
        void a(int networkType);
    }
}
