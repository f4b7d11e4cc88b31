/*
 * Pushes each status to the event sink as a boolean; the sink is fixed at construction.
 */
package locationservice;

import channel.EventStream;

/**
 * Streams whether the location services are usable.
 */
public final class ServiceStatusHandler implements StatusListener {

    public final EventStream.Sink sink;

    public ServiceStatusHandler(EventStream.Sink sink) {
        this.sink = sink;
    }

    public void sendStatus(boolean enabled) {
        sink.success(enabled);
    }
}
