package webview;

import java.io.IOException;

import pluginbinding.PluginHost;

/**
 * The app's assets, as the asset host lists them.
 */
public class AssetManagerWrapper {

    public final Lister assetManager;

    // An android AssetManager fits as "assets::list".
    public AssetManagerWrapper(Lister assetManager) {
        this.assetManager = assetManager;
    }

    public interface Lister {
        String[] list(String path) throws IOException;
    }

    // Finds asset paths through the plugin binding.
    public static final class BindingAssetManager extends AssetManagerWrapper {

        public final PluginHost.Binding binding;

        public BindingAssetManager(Lister assetManager, PluginHost.Binding binding) {
            super(assetManager);
            this.binding = binding;
        }
    }
}
