package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import errors.AppException;

/**
 * Builds the error reply of a channel message.
 */
public final class MessageErrors {

    // A coded error gives [code, message, details]; any other throwable its name and trace.
    public static ArrayList<Object> wrapError(Throwable t) {
        ArrayList<Object> list = new ArrayList<>(3);
        if (t instanceof AppException) {
            AppException e = (AppException) t;
            list.add(e.code);
            list.add(e.getMessage());
            list.add(e.details);
        } else {
            list.add(t.toString());
            list.add(t.getClass().getSimpleName());
            list.add("Cause: " + t.getCause() + ", Stacktrace: " + Arrays.toString(t.getStackTrace()));
        }
        return list;
    }
}
