package r9;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import t6.j_2;

/**
 * The core plugin: turns app options into the values handed to Dart.
 */
public final class a_2 {

    public final Context c;

    public a_2(Context context) {
        this.c = context;
    }

    public static Object c(j_2 options) {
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
