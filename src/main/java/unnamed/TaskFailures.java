package unnamed;

import com.google.android.gms.tasks.Task;

import auth.AuthErrors;
import auth.AuthPigeon;

/**
 * Sends a failed task's error to its reply.
 */
public final class TaskFailures {

    public static void forward(Task task, AuthPigeon.Reply reply) {
        reply.error(AuthErrors.toFailure(task.getException()));
    }
}
