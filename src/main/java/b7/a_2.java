package b7;

import android.os.StrictMode;

/**
 * Makes threads that run their task with a set priority and, when given, a thread policy.
 */
public final class a_2 {

    // A value for android.os.Process.setThreadPriority.
    public final int c;
    // Null leaves the thread's policy unchanged.
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
