package pathprovider;

import java.util.ArrayList;

import unnamed.MessageErrors;

/**
 * The host API of the path channel.
 */
public final class PathMessages {

    public interface PathHostApi {
    }

    public static ArrayList<Object> wrapError(Throwable t) {
        return MessageErrors.wrapError(t);
    }
}
