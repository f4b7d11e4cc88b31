/*
 * Tests the adapters that receive map events as binder transactions, with call() playing the
 * remote map: it writes the interface token and the arguments, transacts, and checks the reply
 * header. Events routed through MapViewController reach a Messages.MapsCallbackApi whose messenger
 * lambda appends the channel name and the decoded message to `sent`, so every message adds two
 * entries. The marker and map-ready adapters take plain listeners instead, and their effects are
 * collected in `events` or a local list. remoteMap stands in for the map delegate whenever the
 * controller or a proxy must read the camera.
 */
package maps.rpc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mapmodel.MarkerHandle;
import maps.client.*;
import mapsplugin.MapViewController;
import mapsplugin.Messages;

@RunWith(RobolectricTestRunner.class)
public final class MapListenerStubsTest {
    /**
     * Channel prefix; each channel ends with the event name and ".1", the suffix passed to
     * MapsCallbackApi below.
     */
    private static final String API = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.";
    /**
     * Pairs of entries, channel name then decoded message, in send order.
     */
    private final List<Object> sent = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();
    /**
     * The messenger lambda never calls `reply`, so no message ever gets an answer back.
     */
    private final MapViewController controller = new MapViewController(new Messages.MapsCallbackApi(
            (channel, message, reply) -> sent.addAll(Arrays.asList(channel, Messages.PigeonCodec.INSTANCE.decodeMessage(message))), "1"));
    // The remote map: answers every call with a camera position.
    private final zzb remoteMap = new zzb("com.google.android.gms.maps.internal.IGoogleMapDelegate") {
        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            reply.writeNoException();
            // Target (1, 2), zoom 3, tilt 4 and bearing 90.5, which are the values the camera-move
            // test expects to see forwarded.
            zzc.zzd(reply, new CameraPosition(new LatLng(1, 2), 3f, 4f, 90.5f));
            return true;
        }
    };

    // Calls the stub as the remote map does; returns the reply past its success header.
    private static Parcel call(Binder stub, int code, Consumer<Parcel> args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        args.accept(data);
        assertTrue(stub.transact(code, data, reply, 0));
        // A non-empty reply means the stub wrote at least a header; readException throws if that
        // header carries an exception, so a stub that fails makes the test fail.
        assertNotEquals(0, reply.dataSize());
        reply.readException();
        return reply;
    }

    @Test
    public void tapAndLongPressSendThePosition() throws Exception {
        // The tap position is written as a LatLng parcelable and arrives in the message as a
        // PlatformLatLng, which is the first element of the argument list at sent index 1.
        call(new MapClickAdapter(controller), 1, d -> zzc.zzd(d, new LatLng(1.5, -2)));
        call(new MapLongClickAdapter(controller), 1, d -> zzc.zzd(d, new LatLng(3, 4)));
        Messages.PlatformLatLng tap = (Messages.PlatformLatLng) ((List<?>) sent.get(1)).get(0);
        Messages.PlatformLatLng press = (Messages.PlatformLatLng) ((List<?>) sent.get(3)).get(0);
        // -2 becomes -2.0 because PlatformLatLng holds doubles.
        assertEquals(Arrays.asList(API + "onTap.1", 1.5, -2.0, API + "onLongPress.1", 4.0),
                Arrays.asList(sent.get(0), tap.latitude, tap.longitude, sent.get(2), press.longitude));
    }

    @Test
    public void cameraMoveSendsThePositionOnlyWhileTracking() throws Exception {
        // Not tracking: the map (still null) is not read and nothing is sent.
        call(new CameraMoveAdapter(controller), 1, d -> { });
        // With tracking on and a map set, the adapter reads the camera from remoteMap and forwards
        // it.
        controller.trackCameraPosition = true;
        controller.map = new MapClient(new GoogleMapDelegateProxy(remoteMap));
        call(new CameraMoveAdapter(controller), 1, d -> { });
        // The started event carries int 1 as its argument, yet its message decodes to null, which
        // is the last expected value below.
        call(new CameraMoveStartedAdapter(controller), 1, d -> d.writeInt(1));
        Messages.PlatformCameraPosition camera = (Messages.PlatformCameraPosition) ((List<?>) sent.get(1)).get(0);
        // Bearing 90.5, target longitude 2, tilt 4 and zoom 3 match remoteMap's CameraPosition
        // field for field.
        assertEquals(Arrays.asList(API + "onCameraMove.1", 90.5, 2.0, 4.0, 3.0, API + "onCameraMoveStarted.1", null),
                Arrays.asList(sent.get(0), camera.bearing, camera.target.longitude, camera.tilt, camera.zoom, sent.get(2), sent.get(3)));
    }

    @Test
    public void shapeTapsSendThePluginIdOfAKnownShape() throws Exception {
        // The same native id maps to a different plugin id in each of the three tables, so each
        // message shows which table its adapter used.
        controller.circles.circleIdsByNativeId.put("n1", "c");
        controller.polygons.polygonIdsByNativeId.put("n1", "pg");
        controller.polylines.polylineIdsByNativeId.put("n1", "pl");
        // "unknown" is in no table, and the expected log holds only the three n1 messages, so a
        // tap on an unknown shape sends nothing.
        for (String nativeId : Arrays.asList("n1", "unknown")) {
            // A remote shape that answers its id call (code 2).
            Binder shape = new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    reply.writeNoException();
                    // Code 2 is the id call; any other code gets a null string.
                    reply.writeString(code == 2 ? nativeId : null);
                    return true;
                }
            };
            call(new CircleClickAdapter(controller), 1, d -> d.writeStrongBinder(shape));
            call(new PolygonClickAdapter(controller), 1, d -> d.writeStrongBinder(shape));
            call(new PolylineClickAdapter(controller), 1, d -> d.writeStrongBinder(shape));
        }
        assertEquals(Arrays.asList(API + "onCircleTap.1", List.of("c"), API + "onPolygonTap.1", List.of("pg"),
                API + "onPolylineTap.1", List.of("pl")), sent);
    }

    @Test
    public void markerEventsReachTheListenerWithTheMarker() throws Exception {
        Binder marker = new Binder();
        Consumer<Parcel> args = d -> d.writeStrongBinder(marker);
        // The listener returns true only for the first event, so the stub's reply int is 1 and
        // then 0, which is what the next line checks.
        MarkerClickAdapter click = new MarkerClickAdapter(m -> events.add(m.marker.asBinder()) && events.size() == 1);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(call(click, 1, args).readInt(), call(click, 1, args).readInt()));
        MarkerDragAdapter drag = new MarkerDragAdapter(new MarkerDragAdapter.Listener() {
            public void onMarkerDragStart(MarkerHandle m) { events.add("start"); }
            public void onMarkerDrag(MarkerHandle m) { events.add("drag"); }
            public void onMarkerDragEnd(MarkerHandle m) { events.add(m.marker.asBinder()); }
        });
        // Codes 1, 2 and 3 reach drag start, drag and drag end in that order, giving "start",
        // "drag" and then the marker.
        for (int code = 1; code <= 3; code++) {
            call(drag, code, args);
        }
        call(new InfoWindowClickAdapter(m -> events.add(m.marker.asBinder())), 1, args);
        call(new InfoWindowLongClickAdapter(m -> events.add("long")), 1, args);
        // Two clicks, three drag events, the info-window click and the long click, in call order.
        assertEquals(Arrays.asList(marker, marker, "start", "drag", marker, marker, "long"), events);
    }

    @Test
    public void mapReadyWrapsTheDelegateTheBinderGives() throws Exception {
        List<MapClient> ready = new ArrayList<>();
        MapReadyAdapter stub = new MapReadyAdapter(ready::add);
        GoogleMapDelegate local = new GoogleMapDelegateProxy(remoteMap);
        Binder localBinder = new Binder();
        localBinder.attachInterface(local, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
        // A null binder, a local binder with an attached delegate, and a remote binder; the
        // asserts below expect a null delegate, the attached object itself, and a new proxy.
        for (Binder map : Arrays.asList(null, localBinder, remoteMap)) {
            call(stub, 1, d -> d.writeStrongBinder(map));
        }
        assertNull(ready.get(0).delegate);
        assertSame(local, ready.get(1).delegate);
        assertTrue(ready.get(2).delegate instanceof GoogleMapDelegateProxy);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        // Code 2 is not handled, so transact returns false instead of writing a reply.
        assertFalse(stub.transact(2, data, Parcel.obtain(), 0));
    }
}
