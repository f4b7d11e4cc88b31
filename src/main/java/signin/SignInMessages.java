package signin;

/**
 * Message types of the sign-in channel.
 */
public final class SignInMessages {

    // A pending call that answers nothing.
    public interface Session {

        void finish();

        void error(String code, String message);
    }
}
