package core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The core host: answers the core channel's calls.
 */
public final class CoreBridge implements AuthHost.Sign {

    // Each initialized app as the message (name, data collection setting).
    public List<Object> initializeCore() {
        List<Object> apps = new ArrayList<>();
        for (FirebaseApp app : FirebaseApp.getApps()) {
            apps.add(Arrays.asList(app.name, app.dataCollectionDefaultEnabled));
        }
        return apps;
    }

    // Hands the outcome of source's task to reply once it completes.
    public static void deliver(TaskCompletionSource source, AuthHost.TaskResult reply) {
        source.getTask().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reply.success(task.getResult());
            } else {
                reply.error(task.getException());
            }
        });
    }
}
