package receivers;

import measurement.AnalyticsHandle;

/**
 * Logs analytics events through the connector.
 */
public final class AnalyticsReceiver {

    public final AnalyticsHandle handle;

    public AnalyticsReceiver(AnalyticsHandle handle) {
        this.handle = handle;
    }
}
