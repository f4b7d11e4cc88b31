package wrapped;

import android.os.Binder;
import android.os.IBinder;

import binderutil.Replies;

/**
 * The local side of a wrapped object: a binder that holds the object, that a remote caller can
 * hand back, and that Replies gives back as itself within this process.
 */
public final class WrappedObjectBinder extends Binder implements WrappedObject {

    // The object it wraps, such as a screen point or a bitmap.
    public final Object object;

    public WrappedObjectBinder(Object object) {
        this.object = object;
        attachInterface(this, Replies.WRAPPER_DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
