package firebasecore;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The core host API: the apps initialised so far, by name.
 */
public final class AuthHost implements CoreMessages.CoreHostApi {

    public final Map<String, CoreMessages.AppOptions> apps = new ConcurrentHashMap<>();

    // Sends the outcome of source to reply once it completes.
    public static void forward(TaskCompletionSource<?> source, CoreMessages.CoreHostApi.InitReply reply) {
        source.getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reply.success(task.getResult());
            } else {
                reply.error(task.getException());
            }
        });
    }
}
