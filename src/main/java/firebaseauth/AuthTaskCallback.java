package firebaseauth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authsdk.AuthUser;
import unnamed.TaskErrors;

/**
 * Replies with the outcome of an auth task; kind 9 is a user reload, whose result is the user.
 */
public final class AuthTaskCallback implements OnCompleteListener<Object> {

    private final Object reply;
    private final int kind;

    public AuthTaskCallback(Object reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AuthMessages.Result result = (AuthMessages.Result) reply;
        if (task.isSuccessful()) {
            result.success(PigeonParser.parseUser((AuthUser) task.getResult()));
        } else {
            TaskErrors.reportFailure(task, result);
        }
    }
}
