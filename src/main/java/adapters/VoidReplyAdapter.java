package adapters;

/**
 * Completes a flutter-API call that returns nothing.
 */
public interface VoidReplyAdapter {

    void onResult(Object value);
}
