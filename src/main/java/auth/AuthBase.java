package auth;

import java.util.HashMap;

import credentials.AuthClient;

/**
 * Auth clients of the process, by client id.
 */
public final class AuthBase {

    public static final HashMap<Integer, AuthClient> clients = new HashMap<>();
}
