package firebaseauth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authsdk.AuthUser;
import unnamed.TaskErrors;

/**
 * Replies with the user an auth task gives, or its error; kind 9 (a user reload) is the only one used.
 */
public final class AuthTaskCallback implements OnCompleteListener<Object> {

    private final AuthMessages.Result result;

    public AuthTaskCallback(AuthMessages.Result result, int kind) {
        this.result = result;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            result.success(PigeonParser.parseUser((AuthUser) task.getResult()));
        } else {
            TaskErrors.reportFailure(task, result);
        }
    }
}
