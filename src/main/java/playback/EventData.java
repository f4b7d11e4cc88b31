package playback;

/**
 * Data delivered to playback listeners.
 */
public final class EventData {
}
