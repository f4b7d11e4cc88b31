// Stand-in for the FlutterFire core plugin: its shared cached thread pool.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
