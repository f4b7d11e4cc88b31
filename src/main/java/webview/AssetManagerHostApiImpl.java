package webview;

/**
 * Answers asset lookups from the Dart side.
 */
public final class AssetManagerHostApiImpl implements WebViewApi.AssetManagerHostApi {

    public final AssetManagerWrapper assetManager;

    public AssetManagerHostApiImpl(AssetManagerWrapper assetManager) {
        this.assetManager = assetManager;
    }
}
