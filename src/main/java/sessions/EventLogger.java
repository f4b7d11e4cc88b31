package sessions;

/**
 * Logs session events to the transport.
 */
public final class EventLogger {
}
