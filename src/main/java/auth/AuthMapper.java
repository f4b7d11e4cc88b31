package auth;

import java.util.Arrays;

import credentials.CredentialResult;

/**
 * Converts sign-in results into the messages sent back.
 */
public final class AuthMapper {

    // A message is the list of its fields.
    public static Object toPigeon(CredentialResult result) {
        return Arrays.asList(result.user, result.additionalUserInfo, result.credential);
    }
}
