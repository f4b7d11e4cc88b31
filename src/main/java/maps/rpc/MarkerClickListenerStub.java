/*
 * Handles marker-click binder calls. It wraps the marker from the incoming binder in a
 * MarkerHandle, asks the MarkerClickAdapter's listener whether it handled the click, and writes
 * that answer into the reply. Only code 1 is handled; other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.client.MarkerClickAdapter;
import mapmodel.MarkerHandle;

public abstract class MarkerClickListenerStub extends zzb {

    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            zzad marker = zzac.zzb(data.readStrongBinder());
            zzc.zzc(data);
            // The listener runs before anything is written to the reply, so an exception from it
            // leaves the reply empty.
            boolean handled = ((MarkerClickAdapter) this).listener.onMarkerClick(new MarkerHandle(marker));
            reply.writeNoException();
            // The boolean travels as an int, 1 for true and 0 for false, after the no-exception
            // header, the order the caller reads them in.
            reply.writeInt(handled ? 1 : 0);
            return true;
        }
        return false;
    }
}
