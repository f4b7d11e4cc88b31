package mapsplugin;

/**
 * The same reply reader as ReplyHandler, under the name some events use.
 */
public final class ReplyCallback extends ReplyHandler {

    public ReplyCallback(CallbackResult result, String channelName, int kind) {
        super(result, channelName, kind);
    }
}
