package core;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The core host: app calls run on the pool and answer from their task.
 */
public final class HostApiImpl implements AuthHost.HostApi {

    // The result follows the task: its value on success, its exception on failure.
    public static void forwardResult(TaskCompletionSource source, AuthHost.TaskResult result) {
        source.getTask().addOnCompleteListener(new app.wrapper.MultiCallback(result, 0));
    }
}
