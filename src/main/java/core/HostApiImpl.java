package core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

/**
 * The core host: app calls run on the pool and answer from their task.
 */
public final class HostApiImpl implements AuthHost.HostApi {

    // Per-app settings kept by the host.
    public static final HashMap<String, Object> cache = new HashMap<>();

    // The result follows the task: its value on success, its exception on failure.
    public static void forwardResult(TaskCompletionSource source, AuthHost.TaskResult result) {
        source.getTask().addOnCompleteListener(new app.wrapper.MultiCallback(result, 0));
    }
}
