package webview;

import checks.Checks;

/**
 * Switches the settings flags registered for the Dart side.
 */
public final class EventSink implements WebViewApi.SettingsHostApi {

    private final InstanceManager instanceManager;

    public EventSink(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    // Throws for an unknown id or a null flag.
    public void setEnabled(Long identifier, Boolean enabled) {
        ((Flag) Checks.checkNotNull(instanceManager.getInstance(identifier))).enabled = enabled;
    }

    public static final class Flag {

        public boolean enabled;
    }
}
