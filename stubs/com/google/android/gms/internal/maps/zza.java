// Stand-in for the Google Maps SDK's binder proxy base.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // A fresh request that starts with the interface token the stub side checks.
    protected Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends data and returns the reply past its exception header; the caller owns the reply.
    protected Parcel zzJ(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    // A call with no arguments whose reply is one string.
    protected String zzJString(int code) throws RemoteException {
        Parcel reply = zzJ(code, zza());
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
