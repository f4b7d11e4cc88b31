// Stand-in for the Firebase Auth SDK entry point: one instance per app, holding its current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import authsdk.AuthUser;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAuth {

    private static final Map<Object, FirebaseAuth> instances = new HashMap<>();

    public AuthUser currentUser;
    public final Backend e = new Backend();
    // Stores a refreshed user as the current one.
    public final UserCallback k = user -> currentUser = user;

    public static synchronized FirebaseAuth getInstance(Object app) {
        return instances.computeIfAbsent(app, a -> new FirebaseAuth());
    }

    public interface UserCallback {
        void onUserUpdated(AuthUser user);
    }

    public static final class Backend {
        // Reloads the user's account data; there is no server, so the data stays as it is.
        public Task<Object> zza(AuthUser user, UserCallback callback) {
            callback.onUserUpdated(user);
            return Tasks.forResult(user);
        }
    }
}
