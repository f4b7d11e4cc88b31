package callbacks;

/**
 * Completes a call once it has been answered.
 */
public interface ResultCallback {

    void onResult(Object value);
}
