package authsdk;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Second step of a user reload: passes a failure on, else gives the refreshed current user.
 */
public final class ReloadContinuation implements Continuation<Object, Task<Object>> {

    private final FirebaseAuth auth;

    public ReloadContinuation(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task.isSuccessful() ? Tasks.forResult(auth.currentUser) : task;
    }
}
