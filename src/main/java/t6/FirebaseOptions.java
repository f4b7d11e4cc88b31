/*
 * Reads seven option strings from the string resources of the context's package, one lookup per
 * name. fromResource rejects the whole result when the app id is absent. Any other value whose
 * resource is missing stays null in its field.
 */
package t6;

import android.content.Context;
import android.content.res.Resources;

/**
 * The options of an app, read from its string resources.
 */
public final class FirebaseOptions {

    public final String apiKey;
    public final String applicationId;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * The constructor is private, so fromResource is the only way to build options, and every
     * instance it returns has a non-empty app id.
     */
    private FirebaseOptions(Context context) {
        applicationId = value(context, "google_app_id");
        apiKey = value(context, "google_api_key");
        databaseUrl = value(context, "firebase_database_url");
        gaTrackingId = value(context, "ga_trackingId");
        gcmSenderId = value(context, "gcm_defaultSenderId");
        storageBucket = value(context, "google_storage_bucket");
        projectId = value(context, "project_id");
    }

    // Null when the app id is missing or empty.
    public static FirebaseOptions fromResource(Context context) {
        FirebaseOptions options = new FirebaseOptions(context);
        // Both null and "" count as missing. Options that have only the app id still pass.
        return options.applicationId == null || options.applicationId.isEmpty() ? null : options;
    }

    private static String value(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the package has no string resource of that name. That case
        // becomes null instead of reaching getString, which throws for an unknown id.
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
