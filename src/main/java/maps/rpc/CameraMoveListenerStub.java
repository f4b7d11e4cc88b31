/*
 * Receives camera-move binder calls and, when the map controller has camera tracking on, sends the
 * map's current camera position out on the onCameraMove channel of its callback API. The concrete
 * subclass must be a CameraMoveAdapter whose listener is a MapViewController. zza casts through
 * both to reach the controller's tracking flag, map and callback API. Only code 1 is handled; any
 * other code returns false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import maps.client.CameraMoveAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.Converters;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.ReplyHandler;

public abstract class CameraMoveListenerStub extends zzb {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            MapViewController controller = (MapViewController) ((CameraMoveAdapter) this).listener;
            // With trackCameraPosition false nothing is sent, but the call still gets a normal
            // reply, so the remote side sees success either way.
            if (controller.trackCameraPosition) {
                Messages.MapsCallbackApi callbackApi = controller.callbackApi;
                // The position is read from the controller's map at this moment; the incoming
                // parcel is not read for this code.
                CameraPosition cameraPosition = controller.map.getCameraPosition();
                // Float bearing, tilt and zoom are widened to double, so a zoom of 14.5f arrives
                // as 14.5.
                Double bearing = (double) cameraPosition.bearing;
                Messages.PlatformLatLng target = Converters.toPlatformLatLng(cameraPosition.target);
                Double tilt = (double) cameraPosition.tilt;
                Double zoom = (double) cameraPosition.zoom;
                Messages.PlatformCameraPosition platformPosition = new Messages.PlatformCameraPosition();
                if (bearing == null) {
                    throw new IllegalStateException("Nonnull field \"bearing\" is null.");
                }
                platformPosition.bearing = bearing;
                platformPosition.target = target;
                if (tilt == null) {
                    throw new IllegalStateException("Nonnull field \"tilt\" is null.");
                }
                platformPosition.tilt = tilt;
                if (zoom == null) {
                    throw new IllegalStateException("Nonnull field \"zoom\" is null.");
                }
                platformPosition.zoom = zoom;
                CallbackResult result = new CallbackResult();
                // The channel name is the fixed onCameraMove name followed by
                // messageChannelSuffix, so the receiving end must listen on a name with the same
                // suffix.
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCameraMove" + callbackApi.messageChannelSuffix;
                // The position is the only element of a mutable one-element list. ReplyHandler
                // gets the result holder and the channel name for the reply.
                new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(platformPosition)), new ReplyHandler(result, channelName, 1));
            }
            // writeNoException marks the reply successful before true reports that code 1 was
            // handled.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
