package media;

/**
 * Holder of the listener of player changes.
 */
public interface Playback {

    interface Listener {

        default void onParametersChanged(Object parameters) {
        }

        default void onMetadataChanged(MetadataInfo metadata) {
        }

        default void onSizeChanged(FrameSize size) {
        }
    }
}
