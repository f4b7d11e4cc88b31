package timing;

import java.util.concurrent.TimeUnit;

import receivers.AnalyticsReceiver;

/**
 * Logs events through receiver, timing each wait in unit.
 */
public final class ListenerTimeout {

    public final AnalyticsReceiver receiver;
    public final TimeUnit unit;

    public ListenerTimeout(AnalyticsReceiver receiver, TimeUnit unit) {
        this.receiver = receiver;
        this.unit = unit;
    }
}
