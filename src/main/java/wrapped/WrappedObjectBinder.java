package wrapped;

import android.os.Binder;
import android.os.IBinder;

import binderutil.Replies;

/**
 * The local side of a wrapped object: a binder that a remote caller can hand back, and that
 * Replies gives back as itself within this process.
 */
public final class WrappedObjectBinder extends Binder implements WrappedObject {

    public WrappedObjectBinder() {
        attachInterface(this, Replies.WRAPPER_DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
