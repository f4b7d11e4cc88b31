package auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Answers an auth reply from a finished task; the kinds are those of the dispatcher.
 */
public final class TaskListener implements OnCompleteListener {

    private final Object target;
    private final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        new unnamed.FirebaseDispatcher(target, kind).onComplete(task);
    }
}
