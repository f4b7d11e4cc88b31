/*
 * Handles the three marker-drag binder codes: 1 for drag start, 2 for each drag step and 3 for
 * drag end. Each case reads a marker binder, wraps it in a new MarkerHandle and calls the matching
 * method on the MarkerDragAdapter's listener. Any other code returns false without writing a
 * reply.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import maps.client.MarkerDragAdapter;
import mapmodel.MarkerHandle;

public abstract class MarkerDragListenerStub extends zzb {

    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // The three cases differ only in the listener method they call; a new code needs its own
        // case before default.
        switch (code) {
            case 1:
                zzad startMarker = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                MarkerDragAdapter startAdapter = (MarkerDragAdapter) this;
                MarkerHandle startHandle = new MarkerHandle(startMarker);
                startAdapter.listener.onMarkerDragStart(startHandle);
                break;
            case 2:
                zzad dragMarker = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                MarkerDragAdapter dragAdapter = (MarkerDragAdapter) this;
                MarkerHandle dragHandle = new MarkerHandle(dragMarker);
                dragAdapter.listener.onMarkerDrag(dragHandle);
                break;
            case 3:
                zzad endMarker = zzac.zzb(data.readStrongBinder());
                zzc.zzc(data);
                MarkerDragAdapter endAdapter = (MarkerDragAdapter) this;
                MarkerHandle endHandle = new MarkerHandle(endMarker);
                endAdapter.listener.onMarkerDragEnd(endHandle);
                break;
            default:
                // Returning here skips writeNoException, so unknown codes leave the reply
                // untouched.
                return false;
        }
        // All three cases break to here, so each drag event gets the same empty successful reply.
        reply.writeNoException();
        return true;
    }
}
