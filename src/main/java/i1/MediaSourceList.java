package i1;

import n1.DrmSessionEventListener;

/**
 * The list of media sources; forwards their events to the listener h.
 */
public final class MediaSourceList {

    public final DrmSessionEventListener h;

    public MediaSourceList(DrmSessionEventListener listener) {
        this.h = listener;
    }

    // Forwards the events of one source.
    public static final class ForwardingEventListener {

        public final MediaSourceList this$0;

        public ForwardingEventListener(MediaSourceList list) {
            this.this$0 = list;
        }
    }
}
