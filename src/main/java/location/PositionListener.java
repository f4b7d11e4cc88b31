package location;

/**
 * Receives the error of a position request.
 */
public interface PositionListener {

    void onPositionChanged(PositionError error);
}
