package runtime;

import java.util.Arrays;

import unnamed.DeviceUtils;

/**
 * Parameter checks called from compiled code; errors point at the caller, not at this class.
 */
public final class NullChecks {

    public static void checkNotNullParameter(Object value, String paramName) {
        DeviceUtils.checkNotNullParameter(value == null ? 0 : 1, paramName);
    }

    // Drops every frame up to and including the last one of className.
    public static <T extends Throwable> T trimStackTrace(String className, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
