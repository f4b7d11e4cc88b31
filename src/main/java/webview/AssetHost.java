package webview;

/**
 * The host of the asset calls.
 */
public final class AssetHost implements WebViewMessages.AssetApi {

    public final AssetManagerWrapper assetLookup;

    public AssetHost(AssetManagerWrapper assetLookup) {
        this.assetLookup = assetLookup;
    }
}
