package x1;

/**
 * A source of media.
 */
public interface v_2 {

    // Identifies a period of the media.
    final class b_2 {
    }
}
