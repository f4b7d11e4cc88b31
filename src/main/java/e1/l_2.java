package e1;

import android.util.Log;

/**
 * Media logging.
 */
public final class l_2 {

    // Logs at error level, with the throwable's stack trace.
    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
