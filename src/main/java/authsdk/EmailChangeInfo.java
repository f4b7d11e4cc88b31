package authsdk;

/**
 * The email of an action code, and the one it replaces when it changes an email.
 */
public final class EmailChangeInfo {

    public final String email;
    private final String previousEmail;

    public EmailChangeInfo(String email, String previousEmail) {
        this.email = email;
        this.previousEmail = previousEmail;
    }

    public String email() {
        return email;
    }

    public String previousEmail() {
        return previousEmail;
    }
}
