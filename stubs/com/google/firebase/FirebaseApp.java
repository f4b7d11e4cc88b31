// Stand-in for the Firebase app registry: named apps that can be looked up and deleted.
package com.google.firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseApp {

    private static final Map<String, FirebaseApp> apps = new ConcurrentHashMap<>();
    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp initializeApp(String name) {
        return apps.computeIfAbsent(name, FirebaseApp::new);
    }

    public static FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public void delete() {
        apps.remove(name);
    }
}
