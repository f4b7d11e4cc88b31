package k1;

import android.os.Handler;

/** Listener of audio renderer events. */
public interface AudioRendererEventListener {

    /** Audio enabled, with its decoder counters. */
    default void onAudioEnabled(i1.DecoderCounters counters) {
    }

    /** Audio decoder released. */
    default void onAudioDecoderReleased(String decoderName) {
    }

    /** An audio sink or codec error. */
    default void onAudioSinkError(Exception error) {
    }

    /** Audio track released. */
    default void onAudioTrackReleased(AudioSink.AudioTrackConfig config) {
    }

    /** Dispatches events to the listener on the handler (null drops them). */
    final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
