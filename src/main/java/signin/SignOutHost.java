package signin;

/**
 * Sign-out of the sign-in channel.
 */
public final class SignOutHost {

    // The call waiting for the sign-out to end.
    public static final class Pending {

        public final SignInMessages.Session session;

        public Pending(SignInMessages.Session session) {
            this.session = session;
        }
    }

    public static final class Reply {

        public Pending pending;

        public Reply(Pending pending) {
            this.pending = pending;
        }

        // Reports the error to the pending call, which stays pending.
        public void fail(String code, String message) {
            if (pending != null) {
                pending.session.error(code, message);
            }
        }
    }
}
