/*
 * Handles circle-tap binder calls. It turns the incoming binder into a circle handle, asks it for
 * its native id, and maps that id to the plugin's circle id through CirclesController. If a
 * mapping exists, it sends that circle id on the onCircleTap channel. The subclass must be a
 * CircleClickAdapter whose listener is a MapViewController. Only code 1 is handled; other codes
 * return false.
 */
package maps.rpc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzl;

import java.util.ArrayList;
import java.util.Collections;

import channel.MessageChannel;
import errors.RemoteCallException;
import guard.Guard;
import maps.client.CircleClickAdapter;
import mapsplugin.CallbackResult;
import mapsplugin.CircleController;
import mapsplugin.CirclesController;
import mapsplugin.MapViewController;
import mapsplugin.Messages;
import mapsplugin.ReplyReceiver;

public abstract class CircleClickListenerStub extends zzb {

    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // zzk.zzb converts the strong binder from the parcel into the zzl circle type that
            // addCircle also returns.
            zzl circle = zzk.zzb(data.readStrongBinder());
            zzc.zzc(data);
            CircleClickAdapter adapter = (CircleClickAdapter) this;
            // The null check comes before the circle is used, so a null binder fails here rather
            // than at the id lookup.
            Guard.checkNotNull(circle);
            CirclesController circles = ((MapViewController) adapter.listener).circles;
            String nativeId;
            try {
                nativeId = circle.zzl();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            String circleId = (String) circles.circleIdsByNativeId.get(nativeId);
            // A tap on a circle with no entry in circleIdsByNativeId sends nothing but still gets
            // a normal reply.
            if (circleId != null) {
                Messages.MapsCallbackApi callbackApi = circles.callbackApi;
                CallbackResult result = new CallbackResult();
                String channelName = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onCircleTap" + callbackApi.messageChannelSuffix;
                // The message carries the plugin-side circle id string, not the native id read
                // above.
                new MessageChannel<>(callbackApi.binaryMessenger, channelName, Messages.PigeonCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(circleId)), new ReplyReceiver(result, channelName, 1));
                CircleController circleController = (CircleController) circles.circleControllers.get(circleId);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
