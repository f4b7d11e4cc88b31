package k1;

/**
 * An audio renderer and the dispatcher of its events.
 */
public final class u_2 {

    public final i_2.a_2 O0;

    public u_2(i_2.a_2 eventDispatcher) {
        this.O0 = eventDispatcher;
    }

    // The renderer's listener of its audio sink.
    public static final class b_2 implements j_2.d_2 {

        public final u_2 this$0;

        public b_2(u_2 renderer) {
            this.this$0 = renderer;
        }
    }
}
