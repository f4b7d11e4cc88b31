package k1;

/**
 * An audio renderer and the dispatcher of its events.
 */
public final class MediaCodecAudioRenderer {

    public final AudioRendererEventListener.EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(AudioRendererEventListener.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    // The renderer's listener of its audio sink.
    public static final class AudioSinkListener implements AudioSink.Listener {

        public final MediaCodecAudioRenderer renderer;

        public AudioSinkListener(MediaCodecAudioRenderer renderer) {
            this.renderer = renderer;
        }
    }
}
