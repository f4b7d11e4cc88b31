package batching;

import collect.ListenerRegistry;
import media.ShapeEvent;

/**
 * Splits a payload into one slot per element.
 */
public final class BatchSupport {

    public interface Entry {

        interface Factory {
            ListenerRegistry createBatchSlots(int offset, ShapeEvent payload, int[] requestIdRange);
        }
    }

    // The parameters every slot of a batch shares.
    public static class Listener {
    }

    // Element index of payload, with that element's request id.
    public static final class Slot {

        public final int offset;
        public final ShapeEvent payload;
        public final int index;
        public final Listener listener;
        public final int requestId;

        public Slot(int offset, ShapeEvent payload, int index, Listener listener, int requestId) {
            this.offset = offset;
            this.payload = payload;
            this.index = index;
            this.listener = listener;
            this.requestId = requestId;
        }
    }
}
