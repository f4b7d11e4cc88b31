package common;

/**
 * Number helpers.
 */
public final class MathUtil {

    // Keeps value within [min, max]; gives min when max < min.
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
