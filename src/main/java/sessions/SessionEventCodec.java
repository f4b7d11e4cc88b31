/*
 * Encodes a SessionEvent as JSON text through one shared, stateless instance.
 */
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes a session event as JSON text.
 */
public final class SessionEventCodec {

    public static final SessionEventCodec ENCODER = new SessionEventCodec();

    public String encode(SessionEvent event) {
        try {
            // JSONObject.put removes the key when the value is null.
            return new JSONObject().put("eventType", event.eventType).put("sessionId", event.sessionId).toString();
        } catch (JSONException e) {
            // Wraps the checked exception, so encode declares none.
            throw new IllegalArgumentException(e);
        }
    }
}
