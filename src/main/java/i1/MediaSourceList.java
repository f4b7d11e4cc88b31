package i1;

import n1.DrmSessionEventListener;

/**
 * The list of media sources; forwards their events to the event listener.
 */
public final class MediaSourceList {

    public final DrmSessionEventListener eventListener;

    public MediaSourceList(DrmSessionEventListener listener) {
        this.eventListener = listener;
    }

    // Forwards the events of one source.
    public static final class ForwardingEventListener {

        public final MediaSourceList mediaSourceList;

        public ForwardingEventListener(MediaSourceList list) {
            this.mediaSourceList = list;
        }
    }
}
