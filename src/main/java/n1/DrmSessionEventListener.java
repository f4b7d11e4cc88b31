package n1;

/** Listener of DRM session events of one window. */
public interface DrmSessionEventListener {

    void S(int windowIndex, Object mediaPeriodId);

    /** DRM keys of the window's media period were loaded. */
    default void h0(int windowIndex, x1.MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /** Dispatches to listeners for window a and media period b (nullable). */
    final class EventDispatcher {
        public final int a;
        public final Object b;

        public EventDispatcher(int a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
