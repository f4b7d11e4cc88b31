// Stand-in for the media3 RTSP headers.
package androidx.media3.exoplayer.rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language",
            "Content-Length", "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale",
            "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
            "WWW-Authenticate"};

    /** Values by header name. */
    public final ImmutableListMultimap<String, String> namesAndValues;

    public RtspHeaders(Builder builder) {
        ImmutableListMultimap.Builder<String, String> values = ImmutableListMultimap.builder();
        builder.values.forEach(values::putAll);
        namesAndValues = values.build();
    }

    /** The standard spelling of a header name; other names unchanged. */
    public static String convertToStandardHeaderName(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    /** The last value of a header, or null. */
    public String get(String name) {
        ImmutableList<String> values = namesAndValues.get(convertToStandardHeaderName(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public static final class Builder {
        final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder(String userAgent, int cSeq, String sessionId) {
            add("User-Agent", userAgent);
            add("CSeq", String.valueOf(cSeq));
            if (sessionId != null) {
                add("Session", sessionId);
            }
        }

        /** Adds "Name: value" lines; lines without a colon are skipped. */
        public Builder addAll(List lines) {
            for (Object line : lines) {
                String[] parts = ((String) line).split(":\\s?", 2);
                if (parts.length == 2) {
                    add(parts[0], parts[1]);
                }
            }
            return this;
        }

        public Builder add(String name, String value) {
            values.computeIfAbsent(convertToStandardHeaderName(name.trim()), key -> new ArrayList<>()).add(value.trim());
            return this;
        }
    }
}
