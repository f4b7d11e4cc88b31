package n1;

/** Listener of DRM session events of one window. */
public interface g {

    void S(int windowIndex, Object mediaPeriodId);

    /** DRM keys of the window's media period were loaded. */
    default void h0(int windowIndex, x1.v_2.b_2 mediaPeriodId) {
    }

    /** Dispatches to listeners for window a and media period b (nullable). */
    final class a_2 {
        public final int a;
        public final Object b;

        public a_2(int a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
