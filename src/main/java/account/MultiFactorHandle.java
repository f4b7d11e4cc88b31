package account;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The multi-factor handle of one signed-in user.
 */
public final class MultiFactorHandle {

    // Each call opens a new session for the user's second-factor step.
    public Task getSession() {
        return Tasks.forResult(new credentials.FactorSession());
    }
}
