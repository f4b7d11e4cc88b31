package errors;

import android.os.RemoteException;

/**
 * A failed binder call, rethrown unchecked where the caller declares no checked exceptions.
 */
public final class RemoteCallException extends RuntimeException {

    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
