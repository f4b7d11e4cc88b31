package b1;

/**
 * The format of a media stream.
 */
public final class Format {
}
