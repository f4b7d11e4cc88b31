/*
 * Copies the option strings of a FirebaseOptions into a new map keyed by the names the plugin
 * hands on, and keeps the context it was built with.
 */
package r9;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import t6.FirebaseOptions;

/**
 * The core plugin: turns app options into the values handed to Dart.
 */
public final class FlutterFirebaseCorePlugin {

    public final Context applicationContext;

    public FlutterFirebaseCorePlugin(Context context) {
        this.applicationContext = context;
    }

    /**
     * Three keys differ from their field names: appId, messagingSenderId and trackingId. Values
     * that FirebaseOptions found no resource for go in as null, since HashMap accepts null values.
     */
    public static Object firebaseOptionsToMap(FirebaseOptions options) {
        Map<String, Object> values = new HashMap<>();
        values.put("apiKey", options.apiKey);
        values.put("appId", options.applicationId);
        values.put("messagingSenderId", options.gcmSenderId);
        values.put("projectId", options.projectId);
        values.put("databaseURL", options.databaseUrl);
        values.put("storageBucket", options.storageBucket);
        values.put("trackingId", options.gaTrackingId);
        return values;
    }
}
