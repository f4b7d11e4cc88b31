/*
 * Handles map-tap binder calls. It reads the tapped LatLng from the parcel, converts it with
 * Converters.toPlatformLatLng and sends it on the onTap channel of the MapViewController's
 * callback API. The subclass must be a MapClickAdapter whose listener is a MapViewController. Only
 * code 1 is handled; other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import maps.client.MapClickAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.Converters;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.ReplyListener;

public abstract class MapClickListenerStub extends zzb {

    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The LatLng is read from the parcel through LatLng.CREATOR.
            LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
            zzc.zzc(data);
            Messages.MapsCallbackApi callbackApi = ((MapViewController) ((MapClickAdapter) this).listener).callbackApi;
            Messages.PlatformLatLng position = Converters.toPlatformLatLng(latLng);
            CallbackResult result = new CallbackResult();
            String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onTap" + callbackApi.messageChannelSuffix;
            // The converted position is the only element of the argument list. ReplyListener gets
            // the result holder and the onTap channel name.
            new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(position)), new ReplyListener(result, channelName, 1));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
