package adapters;

/**
 * Completes a flutter-API call that returns nothing.
 */
public interface ReplyAdapter {

    void onResult(Object value);
}
