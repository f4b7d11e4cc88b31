package authsdk;

/**
 * What an action code is for: its operation (0 password reset, 1 verify email, 2 recover email,
 * 3 error, 4 sign-in with email link, 5 verify and change email, 6 revert second factor) and the
 * email addresses it is about.
 */
public final class ActionCodeCheck {

    private final int operation;
    private final EmailChangeInfo info;

    public ActionCodeCheck(int operation, EmailChangeInfo info) {
        this.operation = operation;
        this.info = info;
    }

    public int operation() {
        return operation;
    }

    public EmailChangeInfo info() {
        return info;
    }
}
