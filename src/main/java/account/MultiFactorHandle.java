package account;

import com.google.android.gms.tasks.Task;

/**
 * The multi-factor handle of one signed-in user.
 */
public interface MultiFactorHandle {

    // Completes with the user's current multi-factor session.
    Task getSession();
}
