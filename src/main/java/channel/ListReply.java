package channel;

import java.util.ArrayList;

import unnamed.MessageErrors;

/**
 * Answers one message once: [result] on success, the error list on failure.
 */
public class ListReply {

    private final ArrayList<Object> list;
    private final MessageReply reply;

    public ListReply(ArrayList<Object> list, MessageReply reply) {
        this.list = list;
        this.reply = reply;
    }

    public void success(Object value) {
        list.add(0, value);
        reply.reply(list);
    }

    public void error(Throwable error) {
        reply.reply(MessageErrors.wrapError(error));
    }
}
