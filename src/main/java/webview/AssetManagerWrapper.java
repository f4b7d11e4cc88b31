package webview;

import pluginbinding.PluginHost;

/**
 * Looks up Flutter assets.
 */
public abstract class AssetManagerWrapper {

    // Finds asset paths through the plugin binding.
    public static final class BindingAssetManager extends AssetManagerWrapper {

        public final PluginHost.Binding binding;

        public BindingAssetManager(PluginHost.Binding binding) {
            this.binding = binding;
        }
    }
}
