/*
 * Tracks enrolled second-factor uids in a set; unenroll returns an already completed task.
 */
package authsdk;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import errors.AppException;
import java.util.HashSet;
import java.util.Set;

/**
 * The second factors enrolled for a user, by uid.
 */
public final class FactorManager {

    public final Set<String> factors = new HashSet<>();

    public Task<Object> unenroll(String factorUid) {
        // remove returns false for an absent uid, so an unknown or already removed uid fails with
        // multi-factor-info-not-found.
        if (!factors.remove(factorUid)) {
            return Tasks.forException(new AppException(null, "multi-factor-info-not-found", "No second factor " + factorUid));
        }
        return Tasks.forResult(null);
    }
}
