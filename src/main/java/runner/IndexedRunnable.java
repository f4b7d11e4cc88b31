/*
 * A Runnable whose kind picks the work. Only kind 13 does anything: it deletes the FirebaseApp
 * named by target and completes the TaskCompletionSource held in payload.
 */
package runner;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

/**
 * Work run on the pool; "kind" selects it.
 */
public final class IndexedRunnable implements Runnable {

    private final int kind;
    private final Object target;
    private final Object payload;

    public IndexedRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Other kinds return without touching payload.
        if (kind == 13) {
            // Deletes the named app; the task always completes.
            TaskCompletionSource task = (TaskCompletionSource) payload;
            try {
                // getInstance throws when no app has that name, so the task then fails with that
                // exception.
                FirebaseApp.getInstance((String) target).delete();
                // Null is the result because deleting an app yields no value.
                task.setResult(null);
            } catch (Exception e) {
                task.setException(e);
            }
        }
    }
}
