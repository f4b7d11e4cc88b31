/*
 * Holds a parsed SDP: session fields and attributes keyed by letter or name, plus the media
 * sections in the order they appear, each with its own attributes. The linked maps keep insertion
 * order, so a repeated key keeps its first position but takes its last value.
 */
package u1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parsed SDP: session fields and attributes, and media sections. */
public final class SessionDescription {
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Media> media = new ArrayList<>();

    /** One m= section. */
    public static final class Media {
        public final String type;
        public final int port;
        public final String transport;
        public final int payloadType;
        public final Map<String, String> attributes = new LinkedHashMap<>();

        Media(String type, int port, String transport, int payloadType) {
            this.type = type;
            this.port = port;
            this.transport = transport;
            this.payloadType = payloadType;
        }
    }
}
