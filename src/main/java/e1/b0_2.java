package e1;

import android.os.Build;

import java.util.Locale;

public final class b0_2 {
    /** The platform SDK level. */
    public static int a_5 = Build.VERSION.SDK_INT;

    /** Formats with the US locale, whatever the default locale is. */
    public static String n(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
