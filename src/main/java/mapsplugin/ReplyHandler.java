package mapsplugin;

import java.util.List;

import channel.MessageChannel;

/**
 * Reads the Flutter side's answer to an event with no result and passes the outcome on.
 */
public class ReplyHandler implements MessageChannel.Reply {

    private final CallbackResult result;
    private final String channelName;

    // The kind tells which event sent it; every event here has no result, so all read alike.
    public ReplyHandler(CallbackResult result, String channelName, int kind) {
        this.result = result;
        this.channelName = channelName;
    }

    // [code, message, details] is an error, any other list a success; no list means no handler.
    @Override
    public void reply(Object value) {
        if (!(value instanceof List)) {
            result.error("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
            return;
        }
        List<?> list = (List<?>) value;
        if (list.size() > 1) {
            result.error((String) list.get(0), (String) list.get(1), list.get(2));
        } else {
            result.success();
        }
    }
}
