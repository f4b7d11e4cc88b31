package mapsplugin;

/**
 * The same reply reader as ReplyHandler, under the name some events use.
 */
public final class ReplyReceiver extends ReplyHandler {

    public ReplyReceiver(CallbackResult result, String channelName, int kind) {
        super(result, channelName, kind);
    }
}
