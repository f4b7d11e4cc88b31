/*
 * Immutable pair of an event type and the id of its session.
 */
package sessions;

/**
 * One session event.
 */
public final class SessionEvent {

    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
