package media;

/**
 * Builder of a media plugin, handed to DeviceUtils.
 */
public interface PluginBuilder {
}
