package e1;

import java.util.Locale;

public final class Util {
    /** Formats with the US locale, whatever the default locale is. */
    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
