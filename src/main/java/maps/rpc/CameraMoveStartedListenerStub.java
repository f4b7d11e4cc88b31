/*
 * Handles the camera-move-started binder call by consuming its int argument and sending an empty
 * message on the onCameraMoveStarted channel of the map controller's callback API. The subclass
 * must be a CameraMoveStartedAdapter whose listener is a MapViewController. Only code 1 is
 * handled; other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import channel.MessageChannel;
import maps.client.CameraMoveStartedAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.ReplyCallback;

public abstract class CameraMoveStartedListenerStub extends zzb {

    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The int is read and discarded, so nothing from the parcel reaches the message below.
            data.readInt();
            zzc.zzc(data);
            Messages.MapsCallbackApi callbackApi = ((MapViewController) ((CameraMoveStartedAdapter) this).listener).callbackApi;
            CallbackResult result = new CallbackResult();
            String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCameraMoveStarted" + callbackApi.messageChannelSuffix;
            // The message body is null because this event carries no data.
            new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(null, new ReplyCallback(result, channelName, 2));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
