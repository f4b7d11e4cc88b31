package googlemaps;

import mapsplugin.CallbackResult;
import mapsplugin.ReplyHandler;

/**
 * Reads the Dart side's answer to a cluster tap (kind 3). Taps are fire-and-forget like the other
 * map events, so the outcome goes to a dropping result, as theirs does.
 */
public final class ChannelReply extends ReplyHandler {

    public ChannelReply(EmptyResult result, String channelName, int kind) {
        super(new CallbackResult(), channelName, kind);
    }
}
