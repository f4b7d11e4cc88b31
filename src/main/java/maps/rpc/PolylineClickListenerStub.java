/*
 * Handles polyline-tap binder calls. It turns the incoming binder into a polyline handle, asks it
 * for its native id, and maps that id to the plugin's polyline id through PolylinesController. If
 * a mapping exists, it sends that polyline id on the onPolylineTap channel. The subclass must be a
 * PolylineClickAdapter whose listener is a MapViewController. Only code 1 is handled; other codes
 * return false.
 */
package maps.rpc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import errors.RemoteCallException;
import guard.Guard;
import maps.client.PolylineClickAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.PolylineController;
import mapsplugin.PolylinesController;
import mapsplugin.ReplyHandler;

public abstract class PolylineClickListenerStub extends zzb {

    public PolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // zzai.zzb converts the strong binder into the zzaj polyline type that addPolyline
            // also returns.
            zzaj polyline = zzai.zzb(data.readStrongBinder());
            zzc.zzc(data);
            PolylineClickAdapter adapter = (PolylineClickAdapter) this;
            // The null check comes before the polyline is used, so a null binder fails here rather
            // than in zzl().
            Guard.checkNotNull(polyline);
            PolylinesController polylines = ((MapViewController) adapter.listener).polylines;
            String nativeId;
            try {
                nativeId = polyline.zzl();
            } catch (RemoteException e) {
                // zza declares no RemoteException, so a failed id lookup is rethrown as the
                // unchecked RemoteCallException.
                throw new RemoteCallException(e);
            }
            String polylineId = (String) polylines.polylineIdsByNativeId.get(nativeId);
            // A tap on a polyline missing from polylineIdsByNativeId sends nothing but still gets
            // a normal reply.
            if (polylineId != null) {
                Messages.MapsCallbackApi callbackApi = polylines.callbackApi;
                CallbackResult result = new CallbackResult();
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolylineTap" + callbackApi.messageChannelSuffix;
                // Sends the plugin-side polyline id, not the native one, with ReplyHandler and 2.
                new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(polylineId)), new ReplyHandler(result, channelName, 2));
                PolylineController polylineController = (PolylineController) polylines.polylineControllers.get(polylineId);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
