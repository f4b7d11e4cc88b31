/*
 * Parses an RTSP RTP-Info header into one timing per comma-separated entry, each made of
 * semicolon-separated key=value pairs among url, seq and rtptime. Relative urls are resolved
 * against the session uri, which must use the rtsp scheme. Each of these raises a ParserException:
 * an unknown key, a pair without '=', a non-numeric number, or an entry lacking a schemed url or
 * lacking both seq and rtptime.
 */
package u1;

import android.net.Uri;

import b1.ParserException;

import com.google.common.collect.ImmutableList;

/** One track's timing from RTP-Info: its RTP timestamp, sequence number and track uri. */
public final class RtspTrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    RtspTrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    /** Parses an RTP-Info header, resolving track urls against the session uri. */
    public static ImmutableList<RtspTrackTiming> parseTrackTiming(Uri sessionUri, String rtpInfo) throws ParserException {
        ImmutableList.Builder<RtspTrackTiming> timings = new ImmutableList.Builder<>();
        for (String entry : rtpInfo.split(",")) {
            // UNSET and -1 mark a value the entry left out, and a track needs at least one of the
            // two.
            long rtpTime = RtspSessionTiming.UNSET;
            int seq = -1;
            Uri uri = null;
            for (String pair : entry.split(";")) {
                // Splitting only at the first '=' keeps any later '=' inside the value, as in a
                // url such as "trackID=1".
                String[] parts = pair.trim().split("=", 2);
                if (parts.length != 2) {
                    throw ParserException.createForMalformedManifest(pair, null);
                }
                try {
                    switch (parts[0]) {
                        case "url":
                            uri = resolve(parts[1], sessionUri);
                            break;
                        case "seq":
                            seq = Integer.parseInt(parts[1]);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(parts[1]);
                            break;
                        default:
                            throw ParserException.createForMalformedManifest(parts[0], null);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(parts[1], e);
                }
            }
            // An entry with only a url fails here, since neither seq nor rtptime was set.
            if (uri == null || uri.getScheme() == null || (seq == -1 && rtpTime == RtspSessionTiming.UNSET)) {
                throw ParserException.createForMalformedManifest(entry, null);
            }
            timings.add(new RtspTrackTiming(rtpTime, seq, uri));
        }
        return timings.build();
    }

    private static Uri resolve(String url, Uri sessionUri) throws ParserException {
        if (!"rtsp".equals(sessionUri.getScheme())) {
            throw ParserException.createForMalformedManifest(sessionUri.toString(), null);
        }
        Uri uri = Uri.parse(url);
        return uri.isAbsolute() ? uri : Uri.withAppendedPath(sessionUri, url);
    }
}
