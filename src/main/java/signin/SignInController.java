package signin;

/**
 * The sign-in calls and the one request waiting for its outcome.
 */
public final class SignInController {

    public static final class Delegate {
        public PendingRequest pendingRequest;

        // Reports the error to the pending request, which stays set.
        public void reportError(String code, String message) {
            pendingRequest.completion.error(new SignInMessages.RequestError(code, message));
        }
    }

    public static final class PendingRequest {
        public final SignInMessages.Completion completion;

        public PendingRequest(SignInMessages.Completion completion) {
            this.completion = completion;
        }
    }
}
