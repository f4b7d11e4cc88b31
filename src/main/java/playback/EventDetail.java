package playback;

/**
 * A detail delivered to playback listeners.
 */
public final class EventDetail {
}
