/*
 * Handles map long-press binder calls. It reads the pressed LatLng from the parcel, converts it
 * with Converters.toPlatformLatLng and sends it on the onLongPress channel of the
 * MapViewController's callback API. The subclass must be a MapLongClickAdapter whose listener is a
 * MapViewController. Only code 1 is handled; other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import maps.client.MapLongClickAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.Converters;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.ReplyReceiver;

public abstract class MapLongClickListenerStub extends zzb {

    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The LatLng is read from the parcel through LatLng.CREATOR, as in the tap handler.
            LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
            zzc.zzc(data);
            Messages.MapsCallbackApi callbackApi = ((MapViewController) ((MapLongClickAdapter) this).listener).callbackApi;
            Messages.PlatformLatLng position = Converters.toPlatformLatLng(latLng);
            CallbackResult result = new CallbackResult();
            String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onLongPress" + callbackApi.messageChannelSuffix;
            // Uses ReplyReceiver with 3 where the tap handler uses ReplyListener with 1. The
            // position is the single list element.
            new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(position)), new ReplyReceiver(result, channelName, 3));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
