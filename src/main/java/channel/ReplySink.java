package channel;

/**
 * Delivers the reply list back to the caller.
 */
public interface ReplySink {

    void send(Object reply);
}
