package unnamed;

import com.google.android.gms.tasks.Task;

import firebaseauth.AuthErrors;
import firebaseauth.AuthMessages;

/**
 * Reports a failed auth task to its reply.
 */
public final class TaskErrors {

    public static void reportFailure(Task<?> task, AuthMessages.Result result) {
        result.error(AuthErrors.fromException(task.getException()));
    }
}
