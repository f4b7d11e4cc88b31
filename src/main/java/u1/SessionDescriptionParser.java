/*
 * Parses SDP text line by line into a SessionDescription, splitting on CRLF when the text contains
 * any and on LF otherwise, and skipping blank lines. Each line must be a lowercase letter, '=',
 * and a value. Before the first m= line, attributes and other lines belong to the session. After
 * it, attributes go to the latest media section and other non-media lines are dropped. A malformed
 * line, a version other than 0, or a non-numeric port or payload type raises a ParserException.
 */
package u1;

import b1.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parses session descriptions (SDP). */
public final class SessionDescriptionParser {
    private static final Pattern LINE = Pattern.compile("([a-z])=\\s?(.+)");
    /**
     * The attribute name runs up to the first colon or whitespace. A name without ":value" is
     * stored with an empty string.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([^:\\s]+)(?::(.*))?");
    /**
     * Exactly four space-separated tokens: media type, port, transport and payload type, as in
     * "audio 0 RTP/AVP 97". A line listing two payload types does not match.
     */
    private static final Pattern MEDIA = Pattern.compile("(\\S+)\\s(\\S+)\\s(\\S+)\\s(\\S+)");

    public static SessionDescription parse(String sdp) throws ParserException {
        SessionDescription description = new SessionDescription();
        SessionDescription.Media media = null;
        for (String line : sdp.split(sdp.contains("\r\n") ? "\r\n" : "\n")) {
            if (line.isEmpty()) {
                continue;
            }
            Matcher matcher = LINE.matcher(line);
            if (!matcher.matches()) {
                // An empty i= line fails the pattern, which needs a non-empty value, but it is
                // allowed and ignored.
                if (line.equals("i=")) {
                    continue;
                }
                throw ParserException.createForMalformedManifest("Malformed SDP line: " + line, null);
            }
            String type = matcher.group(1);
            String value = matcher.group(2);
            switch (type) {
                case "v":
                    if (!value.equals("0")) {
                        throw ParserException.createForMalformedManifest("Malformed SDP version: " + value, null);
                    }
                    break;
                case "a": {
                    Matcher attribute = ATTRIBUTE.matcher(value);
                    if (!attribute.matches()) {
                        throw ParserException.createForMalformedManifest("Malformed Attribute line: " + line, null);
                    }
                    String attributeValue = attribute.group(2) == null ? "" : attribute.group(2);
                    (media == null ? description.attributes : media.attributes)
                            .put(attribute.group(1), attributeValue);
                    break;
                }
                case "m": {
                    Matcher section = MEDIA.matcher(value);
                    if (!section.matches()) {
                        throw ParserException.createForMalformedManifest("Malformed SDP media line: " + line, null);
                    }
                    try {
                        media = new SessionDescription.Media(section.group(1),
                                Integer.parseInt(section.group(2)), section.group(3),
                                Integer.parseInt(section.group(4)));
                    } catch (NumberFormatException e) {
                        throw ParserException.createForMalformedManifest("Malformed SDP media line: " + line, e);
                    }
                    description.media.add(media);
                    break;
                }
                default:
                    if (media == null) {
                        description.fields.put(type, value);
                    }
                    break;
            }
        }
        return description;
    }
}
