package i1;

import n1.g;

/**
 * The list of media sources; forwards their events to the listener h.
 */
public final class v0_2 {

    public final g h;

    public v0_2(g listener) {
        this.h = listener;
    }

    // Forwards the events of one source.
    public static final class a_2 {

        public final v0_2 this$0;

        public a_2(v0_2 list) {
            this.this$0 = list;
        }
    }
}
