package x1;

/**
 * A source of media.
 */
public interface MediaSource {

    // Identifies a period of the media.
    final class MediaPeriodId {
    }
}
