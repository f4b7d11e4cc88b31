package k1;

/** Audio sink. */
public interface AudioSink {

    /** An audio track configuration. */
    final class AudioTrackConfig {
    }

    /** Listener of the sink's events. */
    interface Listener {
    }
}
