// Stand-in for the FlutterFire core plugin: its shared cached thread pool and its constants for an app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import t6.FirebaseApp;

public interface FlutterFirebasePlugin {

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    // The constants this plugin hands Dart for app.
    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp app);
}
