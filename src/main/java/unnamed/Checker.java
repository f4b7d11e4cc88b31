package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * Reports whether data collection is enabled for one named app.
 */
public final class Checker {

    private final String appName;

    public Checker(String appName) {
        this.appName = appName;
    }

    // Null: the manifest's default applies. An unknown app throws IllegalStateException.
    public Boolean isEnabled() {
        return FirebaseApp.getInstance(appName).dataCollectionDefaultEnabled;
    }
}
