package i1;

/**
 * A message for a player component: its target, type and payload.
 */
public final class PlayerMessage {

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    // Marks the message processed and wakes the threads waiting for it.
    public synchronized void markAsProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }
}
