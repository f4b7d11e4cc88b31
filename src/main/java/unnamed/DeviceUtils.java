/*
 * Static helpers for building strings, checking a required parameter for null, and turning small
 * 1-based codes into names, zero-based indices and single-bit flags. The instance side keeps no
 * state: the constructor discards its arguments and invoke ignores every event, so an instance
 * only serves as a PluginBinding.Callback.
 */
package unnamed;

import binding.PluginBinding;

import media.PluginBuilder;

import ordinals.OrdinalTable;

import playback.PlaybackListener;

import runtime.NullChecks;

public final class DeviceUtils implements PluginBinding.Callback {

    public DeviceUtils(PlaybackListener.Timing timing, PluginBuilder builder, int id) {
    }

    /**
     * Java string concatenation writes the int in decimal, so concat("id", 7) gives "id7", and a
     * null prefix becomes the text "null".
     */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    /**
     * The values are joined left to right with no separators added, so concat("a", 1, "-", 2)
     * gives "a1-2".
     */
    public static String concat(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static StringBuilder builderOf(String text) {
        // A null text is appended as the four characters "null" rather than failing.
        return new StringBuilder().append(text);
    }

    // Throws when flag is 0, naming the first caller outside NullChecks.
    public static void checkNotNullParameter(int flag, String paramName) {
        // A nonzero flag returns at once without reading the stack.
        if (flag == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = NullChecks.class.getName();
            int index;
            // The first loop walks down to the first frame of NullChecks, and the second walks
            // past every consecutive NullChecks frame, so element is the frame just beyond them.
            for (index = 0; !stackTrace[index].getClassName().equals(className); index++) {}
            for (; stackTrace[index].getClassName().equals(className); index++) {}
            StackTraceElement element = stackTrace[index];
            String message = "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName;
            NullPointerException exception = new NullPointerException(message);
            NullChecks.trimStackTrace(NullChecks.class.getName(), exception);
            throw exception;
        }
    }

    public static String joinNumber(String prefix, int number) {
        // The result matches concat(prefix, number) for non-null prefixes, but the
        // StringBuilder(String) constructor throws NullPointerException on a null prefix, where
        // concat would write "null".
        return new StringBuilder(prefix).append(number).toString();
    }

    public static int hashStep(String text, int offset, int factor) {
        // The sum and product wrap silently on int overflow. For example, "ab" hashes to 3105, so
        // offset 1 and factor 31 give 3106 * 31 = 96286.
        return (text.hashCode() + offset) * factor;
    }

    public static int[] _values() {
        return OrdinalTable.range(9);
    }

    public static String orientationName(int value) {
        // Only 1 to 4 are accepted; throwing null raises a NullPointerException for anything else,
        // and the same holds in the methods below.
        if (value < 1 || value > 4) {
            throw null;
        }
        return value == 1 ? "DeviceOrientation.portraitUp" : value == 2 ? "DeviceOrientation.portraitDown" : value == 3 ? "DeviceOrientation.landscapeLeft" : "DeviceOrientation.landscapeRight";
    }

    public static String capitalizationName(int value) {
        if (value < 1 || value > 4) {
            throw null;
        }
        return value == 1 ? "TextCapitalization.characters" : value == 2 ? "TextCapitalization.words" : value == 3 ? "TextCapitalization.sentences" : "TextCapitalization.none";
    }

    public static long toIndex(int value) {
        // Each accepted value maps to value - 1, so 3 gives 2L and 5 gives 4L.
        if (value < 1 || value > 5) {
            throw null;
        }
        return value == 1 ? 0L : value == 2 ? 1L : value == 3 ? 2L : value == 4 ? 3L : 4L;
    }

    public static int toFlag(int v) {
        if (v < 1 || v > 28) {
            throw null;
        }
        // Each v maps to 2 to the power v - 1, a single set bit: v = 1 gives 1, v = 11 gives 1024
        // and v = 28 gives 134217728, the highest bit used.
        return v == 1 ? 1 : v == 2 ? 2 : v == 3 ? 4 : v == 4 ? 8 : v == 5 ? 16 : v == 6 ? 32 : v == 7 ? 64 : v == 8 ? 128 : v == 9 ? 256 : v == 10 ? 512 : v == 11 ? 1024 : v == 12 ? 2048 : v == 13 ? 4096 : v == 14 ? 8192 : v == 15 ? 16384 : v == 16 ? 32768 : v == 17 ? 65536 : v == 18 ? 131072 : v == 19 ? 262144 : v == 20 ? 524288 : v == 21 ? 1048576 : v == 22 ? 2097152 : v == 23 ? 4194304 : v == 24 ? 8388608 : v == 25 ? 16777216 : v == 26 ? 33554432 : v == 27 ? 67108864 : 134217728;
    }

    // Events need no handling here.
    @Override
    public void invoke(Object event) {
    }
}
