package ordinals;

/**
 * Enum constants stored as ints: each value is its ordinal plus one.
 */
public final class OrdinalTable {

    // The values of an enum with n constants: 1 to n.
    public static int[] range(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
