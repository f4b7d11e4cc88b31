package account;

import com.google.android.gms.tasks.Task;

/**
 * A sign-in waiting for its second factor.
 */
public interface SignInResolver {

    // Completes with the sign-in result once the assertion is accepted.
    Task resolveSignIn(FactorAssertion assertion);
}
