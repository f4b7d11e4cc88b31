package b7;

import android.os.StrictMode;

/**
 * Makes threads that run their task with a set priority and, when given, a thread policy.
 */
public final class CustomThreadFactory {

    // A value for android.os.Process.setThreadPriority.
    public final int c;
    // Null leaves the thread's policy unchanged.
    public final StrictMode.ThreadPolicy d;

    public CustomThreadFactory(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
