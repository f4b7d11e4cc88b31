// Stand-in for the Firebase app: the named apps of the process, their data collection setting, and deletion.
package com.google.firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseApp {

    private static final Map<String, FirebaseApp> apps = new ConcurrentHashMap<>();

    public final String name;
    // Null: the manifest's default applies.
    public volatile Boolean dataCollectionDefaultEnabled;

    private FirebaseApp(String name) {
        this.name = name;
    }

    /**
     * Returns the existing app when the name is taken; the SDK throws IllegalStateException for a
     * name already in use.
     */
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

    public static java.util.List<FirebaseApp> getApps() {
        return new java.util.ArrayList<>(apps.values());
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        dataCollectionDefaultEnabled = enabled;
    }

    public void delete() {
        apps.remove(name);
    }
}
