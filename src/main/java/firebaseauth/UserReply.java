package firebaseauth;

import channel.ListReply;
import channel.MessageReply;
import java.util.ArrayList;

/**
 * Answers one auth call: [result] or the error list.
 */
public final class UserReply extends ListReply implements AuthMessages.Result {

    public UserReply(ArrayList<Object> list, MessageReply reply) {
        super(list, reply);
    }
}
