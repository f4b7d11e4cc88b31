package media;

/**
 * The size of a video frame.
 */
public final class FrameSize {
}
