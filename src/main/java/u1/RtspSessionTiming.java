/*
 * Parses an RTSP Range header in npt form into start and stop times in milliseconds. Input the
 * pattern does not match, or a stop earlier than the start, raises a ParserException. DEFAULT
 * stands for a range that starts at zero and has no stop.
 */
package u1;

import b1.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Session timing: start and stop in ms; the stop is UNSET when open. */
public final class RtspSessionTiming {
    public static final long UNSET = -9223372036854775807L;
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0, UNSET);
    /**
     * The start is digits and dots or "now", after "npt:" or "npt=". The stop after the dash may
     * be absent, in which case group 2 is null.
     */
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTimeMs;
    public final long stopTimeMs;

    RtspSessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** Parses a Range header value such as "npt=0.000-" or "npt:10-20.5". */
    public static RtspSessionTiming parseTiming(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw ParserException.createForMalformedManifest(range, null);
        }
        String start = matcher.group(1);
        // "now" maps to 0, and any other value is seconds scaled to ms: "10" gives 10000 and
        // "20.5" gives 20500.
        long startMs = start.equals("now") ? 0 : (long) (Float.parseFloat(start) * 1000);
        String stop = matcher.group(2);
        long stopMs = UNSET;
        if (stop != null) {
            stopMs = (long) (Float.parseFloat(stop) * 1000);
            // An open range keeps UNSET and skips this check.
            if (stopMs < startMs) {
                throw ParserException.createForMalformedManifest(range, null);
            }
        }
        return new RtspSessionTiming(startMs, stopMs);
    }
}
