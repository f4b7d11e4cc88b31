package common;

/**
 * Shared player values.
 */
public final class Constants {

    // Default listener flags: none.
    public static int mode = 0;
}
