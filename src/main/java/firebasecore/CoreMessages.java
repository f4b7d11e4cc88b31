package firebasecore;

import channel.ListReply;
import channel.MessageReply;
import java.util.ArrayList;

/**
 * The messages and host API of the core channel.
 */
public final class CoreMessages {

    // The options an app is created with.
    public static final class AppOptions {
    }

    public interface CoreHostApi {

        // Answers initializeApp: [init response] or the error list.
        final class InitReply extends ListReply {

            public InitReply(ArrayList<Object> list, MessageReply reply) {
                super(list, reply);
            }
        }
    }
}
