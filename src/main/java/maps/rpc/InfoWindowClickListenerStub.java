/*
 * Handles info-window-click binder calls. It turns the incoming binder into a marker, wraps it in
 * a MarkerHandle and passes it to onInfoWindowClick on the listener of the InfoWindowClickAdapter
 * this object must be. Only code 1 is handled; other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.client.InfoWindowClickAdapter;
import mapmodel.MarkerHandle;

public abstract class InfoWindowClickListenerStub extends zzb {

    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // A new MarkerHandle is built on each call, even for a marker seen before.
            zzad marker = zzac.zzb(data.readStrongBinder());
            zzc.zzc(data);
            ((InfoWindowClickAdapter) this).listener.onInfoWindowClick(new MarkerHandle(marker));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
