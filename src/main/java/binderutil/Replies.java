package binderutil;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;

import wrapped.WrappedObject;

/**
 * Reads results out of binder replies.
 */
public final class Replies {

    public static final String WRAPPER_DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    // Reads the wrapped object and recycles the reply: a local one as itself, a null binder as null.
    public static WrappedObject readWrappedObject(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(WRAPPER_DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : new RemoteWrappedObject(binder);
    }

    private static final class RemoteWrappedObject extends zza implements WrappedObject {
        RemoteWrappedObject(IBinder binder) {
            super(binder, WRAPPER_DESCRIPTOR);
        }
    }
}
