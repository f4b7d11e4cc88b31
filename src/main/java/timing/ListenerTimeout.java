package timing;

import java.util.concurrent.TimeUnit;

import receivers.AnalyticsReceiver;

/**
 * Logs events through receiver, waiting at most TIMEOUT units for each.
 */
public final class ListenerTimeout {

    public static final int TIMEOUT = 500;

    public final AnalyticsReceiver receiver;
    public final TimeUnit unit;

    public ListenerTimeout(AnalyticsReceiver receiver, TimeUnit unit) {
        this.receiver = receiver;
        this.unit = unit;
    }
}
