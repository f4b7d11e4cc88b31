package webview;

/**
 * Creates native callback objects for Flutter ids.
 */
public final class CallbackHost implements PigeonErrors.CreateHandler {

    public final CallbackApi api;
    public final InstanceStore instances;

    public CallbackHost(CallbackApi api, InstanceStore instances) {
        this.api = api;
        this.instances = instances;
    }

    // A native callback object that forwards its events to api.
    public static final class Wrapper {

        public final CallbackApi api;

        public Wrapper(CallbackApi api) {
            this.api = api;
        }
    }
}
