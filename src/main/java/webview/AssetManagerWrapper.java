package webview;

import java.io.IOException;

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
}
