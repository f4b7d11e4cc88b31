package e2;

import i1.DecoderCounters;

/**
 * Listener of video renderer events.
 */
public interface VideoRendererEventListener {

    // The renderer was disabled; counters holds its decoder counts.
    void onVideoDisabled(DecoderCounters counters);

    // A decoder was released.
    void onVideoDecoderReleased(String decoderName);

    // Hands events on to the listener.
    final class EventDispatcher {

        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
