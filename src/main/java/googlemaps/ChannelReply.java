package googlemaps;

import java.util.List;

import channel.MessageChannel;
import errors.AppException;

/**
 * Hands the Dart side's answer to a call that returns nothing to its result; kind 3 is a cluster tap.
 */
public final class ChannelReply implements MessageChannel.Reply {

    private final EmptyResult result;
    private final String channelName;
    private final int kind;

    public ChannelReply(EmptyResult result, String channelName, int kind) {
        this.result = result;
        this.channelName = channelName;
        this.kind = kind;
    }

    // An answer that is not a list means no handler listened on the channel.
    @Override
    public void reply(Object value) {
        if (!(value instanceof List)) {
            result.error(new AppException("", "channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'."));
            return;
        }
        List<?> list = (List<?>) value;
        if (list.size() > 1) {
            result.error(new AppException(list.get(2), (String) list.get(0), (String) list.get(1)));
        } else {
            result.success();
        }
    }
}
