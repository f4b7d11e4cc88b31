package pluginbinding;

/**
 * Holder of what a plugin is given when attached.
 */
public interface PluginHost {

    final class Binding {

        public final Assets assets = new Assets();
    }

    final class Assets {

        // The lookup key of a Flutter asset inside the app package.
        public String getAssetFilePath(String name) {
            return "flutter_assets/" + name;
        }
    }
}
