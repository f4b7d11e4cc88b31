// Stand-in for the auth server's second-factor sign-in: no server checks the factor; it completes with the waiting user.
package account;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A sign-in waiting for its second factor.
 */
public final class SignInResolver {

    // The user whose sign-in waits.
    public final Object user;

    public SignInResolver(Object user) {
        this.user = user;
    }

    // No auth server checks the factor here: the sign-in completes with the user, and the
    // assertion as its credential.
    public Task resolveSignIn(FactorAssertion assertion) {
        return Tasks.forResult(new credentials.CredentialResult(user, null, assertion));
    }
}
