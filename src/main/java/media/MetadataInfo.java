package media;

/**
 * Metadata of the playing media.
 */
public final class MetadataInfo {
}
