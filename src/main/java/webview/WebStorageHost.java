package webview;

/**
 * Storage settings, by Flutter id.
 */
public final class WebStorageHost implements PigeonErrors.SettingHandler {

    public final InstanceStore instances;

    public WebStorageHost(InstanceStore instances) {
        this.instances = instances;
    }

    public static final class Holder {

        // Null: the default applies.
        public Boolean enabled;
    }
}
