package e1;

/**
 * Media logging.
 */
public final class Log {

    // Logs at error level, with the throwable's stack trace.
    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
