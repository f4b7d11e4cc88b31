package channel;

/**
 * A stream of events to the Dart side.
 */
public interface EventStream {

    interface Sink {
        void success(Object event);

        void error(Object details, String code, String message);
    }
}
