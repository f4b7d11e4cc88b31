package i1;

/**
 * A message for a player component: its target, type and payload.
 */
public final class PlayerMessage {

    public final Target a;
    public final int d;
    public final Object e;
    public boolean delivered;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.a = target;
        this.d = type;
        this.e = payload;
    }

    // Marks the message processed and wakes the threads waiting for it.
    public synchronized void b(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    public interface Target {
        void v(int messageType, Object payload) throws ExoPlaybackException;
    }
}
