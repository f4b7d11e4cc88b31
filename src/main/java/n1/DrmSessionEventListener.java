package n1;

/** Listener of DRM session events of one window. */
public interface DrmSessionEventListener {

    void S(int windowIndex, Object mediaPeriodId);

    /** DRM keys of the window's media period were loaded. */
    default void h0(int windowIndex, x1.MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /** Dispatches to listeners for a window and its media period (nullable). */
    final class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
