package webview;

import java.util.ArrayList;

import channel.ListReply;
import channel.MessageReply;

/**
 * Answers one cookie call: [result] or the error list.
 */
public final class CookieReply extends ListReply {

    public CookieReply(ArrayList<Object> list, MessageReply reply) {
        super(list, reply);
    }
}
