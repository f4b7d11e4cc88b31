package b7;

import android.os.StrictMode;

/**
 * Makes threads that run their task with a set priority and, when given, a thread policy.
 */
public final class CustomThreadFactory {

    // A value for android.os.Process.setThreadPriority.
    public final int threadPriority;
    // Null leaves the thread's policy unchanged.
    public final StrictMode.ThreadPolicy policy;

    public CustomThreadFactory(int priority, StrictMode.ThreadPolicy policy) {
        this.threadPriority = priority;
        this.policy = policy;
    }
}
