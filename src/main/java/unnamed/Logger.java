package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Log of the crash reporter.
 */
public final class Logger {

    private static final String TAG = "FirebaseCrashlytics";

    public static final Logger instance = new Logger();

    public void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message, null);
        }
    }

    public void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    // The error reply, as every channel of this package builds it.
    public static List<Object> wrapError(Throwable t) {
        return MessageErrors.wrapError(t);
    }
}
