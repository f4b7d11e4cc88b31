// Stand-in for the FlutterFire core registry of plugins, by channel name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import t6.FirebaseApp;

public final class FlutterFirebasePluginRegistry {

    public static final Map<String, FlutterFirebasePlugin> registeredPlugins = new HashMap<>();

    // Completes source with each plugin's constants for app, by channel name. Waits, so it runs
    // off the main thread.
    public static void getPluginConstantsForFirebaseApp(FirebaseApp app, TaskCompletionSource source) {
        try {
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : registeredPlugins.entrySet()) {
                constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
            }
            source.setResult(constants);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
