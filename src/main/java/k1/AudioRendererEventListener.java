package k1;

import android.os.Handler;

/** Listener of audio renderer events. */
public interface AudioRendererEventListener {

    /** Audio enabled, with its decoder counters. */
    default void i(i1.DecoderCounters counters) {
    }

    /** Audio decoder released. */
    default void g(String decoderName) {
    }

    /** An audio sink or codec error. */
    default void r(Exception error) {
    }

    /** Audio track released. */
    default void f(AudioSink.AudioTrackConfig config) {
    }

    /** Dispatches events to listener b on handler a (null drops them). */
    final class EventDispatcher {
        public final Handler a;
        public final AudioRendererEventListener b;

        public EventDispatcher(Handler a, AudioRendererEventListener b) {
            this.a = a;
            this.b = b;
        }
    }
}
