/*
 * Runs on a pool thread and always completes the TaskCompletionSource exactly once, so anyone
 * waiting on its task is released.
 */
package common;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

/**
 * Work on a named app, run on a pool; kind selects the work.
 */
public final class TaskRunnable implements Runnable {

    private final String appName;
    private final Boolean flag;
    private final TaskCompletionSource source;
    private final int kind;

    public TaskRunnable(String appName, Boolean flag, TaskCompletionSource source, int kind) {
        this.appName = appName;
        this.flag = flag;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Only kind 6 does work: it sets the named app's default data-collection flag; any
            // other kind succeeds at once.
            if (kind == 6) {
                FirebaseApp.getInstance(appName).setDataCollectionDefaultEnabled(flag);
            }
            // Reached for every kind once any work has succeeded, so the task result is null.
            source.setResult(null);
        } catch (Exception e) {
            // An exception from the app lookup or the setter fails the task instead of escaping
            // the pool thread.
            source.setException(e);
        }
    }
}
