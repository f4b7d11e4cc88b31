package playback;

/**
 * Holder of the playback listener type.
 */
public interface EventSink {

    interface Listener {
        default void onData(EventData data) {
        }

        default void onValue(Object value) {
        }

        default void onDetail(EventDetail detail) {
        }
    }
}
