package webview;

/**
 * Web storages, by Flutter id.
 */
public final class WebStorageApi implements PigeonErrors.DeleteHandler {

    public final InstanceStore instances;

    public WebStorageApi(InstanceStore instances) {
        this.instances = instances;
    }
}
