package firebaseauth;

import authsdk.AuthUser;
import authsdk.SignInResult;
import java.util.Arrays;
import java.util.List;

/**
 * Turns auth results into the lists sent to the Dart side.
 */
public final class PigeonParser {

    // [[uid, email]] of the signed-in user.
    public static Object parseSignInResult(SignInResult result) {
        return Arrays.asList(parseUser(result.user));
    }

    public static List<Object> parseUser(AuthUser user) {
        return Arrays.asList(user.uid, user.email);
    }
}
