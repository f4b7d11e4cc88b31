package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import firebasecore.AuthHost;
import firebasecore.CoreMessages;
import java.util.Arrays;

/**
 * Pool work that completes source: initialises an app, or finds the one of that name (kind 2, the
 * only one used).
 */
public final class TaskRunnable implements Runnable {

    private final AuthHost host;
    private final CoreMessages.AppOptions options;
    private final String appName;
    private final TaskCompletionSource<Object> source;

    public TaskRunnable(AuthHost host, CoreMessages.AppOptions options, String appName,
            TaskCompletionSource<Object> source, int kind) {
        this.host = host;
        this.options = options;
        this.appName = appName;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            CoreMessages.AppOptions app = host.apps.get(appName);
            if (app == null) {
                if (options == null) {
                    throw new IllegalArgumentException("No options for app " + appName);
                }
                host.apps.put(appName, options);
                app = options;
            }
            // The app the other calls look up by name, again after a deletion.
            FirebaseApp.initializeApp(appName);
            // The init response: [name, options].
            source.setResult(Arrays.asList(appName, app));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
