/*
 * Handles polygon-tap binder calls. It turns the incoming binder into a polygon handle, asks it
 * for its native id, and maps that id to the plugin's polygon id through PolygonsController. If a
 * mapping exists, it sends that polygon id on the onPolygonTap channel. The subclass must be a
 * PolygonClickAdapter whose listener is a MapViewController. Only code 1 is handled; other codes
 * return false.
 */
package maps.rpc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaf;
import com.google.android.gms.internal.maps.zzag;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import errors.RemoteCallException;
import guard.Guard;
import maps.client.PolygonClickAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.PolygonController;
import mapsplugin.PolygonsController;
import mapsplugin.ReplyListener;

public abstract class PolygonClickListenerStub extends zzb {

    public PolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // zzaf.zzb converts the strong binder into the zzag polygon type that addPolygon also
            // returns.
            zzag polygon = zzaf.zzb(data.readStrongBinder());
            zzc.zzc(data);
            PolygonClickAdapter adapter = (PolygonClickAdapter) this;
            // The null check comes before the polygon is used, so a null binder fails here rather
            // than in zzk().
            Guard.checkNotNull(polygon);
            PolygonsController polygons = ((MapViewController) adapter.listener).polygons;
            String nativeId;
            try {
                // The polygon id comes from zzk(), while the circle and polyline handlers call
                // zzl() on their types.
                nativeId = polygon.zzk();
            } catch (RemoteException e) {
                // zza declares no RemoteException, so a failed id lookup is rethrown as the
                // unchecked RemoteCallException.
                throw new RemoteCallException(e);
            }
            String polygonId = (String) polygons.polygonIdsByNativeId.get(nativeId);
            // A tap on a polygon missing from polygonIdsByNativeId sends nothing but still gets a
            // normal reply.
            if (polygonId != null) {
                Messages.MapsCallbackApi callbackApi = polygons.callbackApi;
                CallbackResult result = new CallbackResult();
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onPolygonTap" + callbackApi.messageChannelSuffix;
                // Sends the plugin-side polygon id, not the native one, with ReplyListener and 2.
                new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(polygonId)), new ReplyListener(result, channelName, 2));
                PolygonController polygonController = (PolygonController) polygons.polygonControllers.get(polygonId);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
