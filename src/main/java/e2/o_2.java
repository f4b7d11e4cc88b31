package e2;

import i1.e_2;

/**
 * Listener of video renderer events.
 */
public interface o_2 {

    // The renderer was disabled; counters holds its decoder counts.
    void b(e_2 counters);

    // A decoder was released.
    void c(String decoderName);

    // Hands events on to the listener.
    final class a_2 {

        public final o_2 b;

        public a_2(o_2 listener) {
            this.b = listener;
        }
    }
}
