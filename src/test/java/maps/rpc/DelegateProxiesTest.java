/*
 * Tests each delegate proxy by building it over a fake remote binder from remote(), calling its
 * methods, and checking what each call sent and how the proxy turned the reply into a result.
 * Before each call, a test sets `kinds` to tell the fake remote how to read the arguments and may
 * set `answer` to choose the reply body. The remote logs the transaction code and the arguments it
 * read into `sent`, writes a success header and then runs `answer`. Because these three fields are
 * shared by every call in a test, `kinds` and `answer` must be set before the call they describe.
 * `sent` is compared in order at the end of each test.
 */
package maps.rpc;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mapmodel.CircleSettings;
import mapmodel.VisibleArea;
import wrapped.WrappedObject;
import wrapped.WrappedObjectBinder;

@RunWith(RobolectricTestRunner.class)
public final class DelegateProxiesTest {
    /**
     * Descriptor prefix; each test appends a delegate name to it to build the descriptor passed to
     * remote().
     */
    private static final String I = "com.google.android.gms.maps.internal.I";
    /**
     * The default reply object, so assertSame can show that a proxy hands back the very object
     * read from the reply; its wrapped "camera" also shows up in the log when it is sent as a P
     * argument.
     */
    private final WrappedObjectBinder wrapped = new WrappedObjectBinder("camera");
    /**
     * One entry per transaction, of the form "code arg arg", in call order.
     */
    private final List<String> sent = new ArrayList<>();
    // The arguments of the next call: f float, i int, L LatLng, B bounds, C camera position, P wrapped object.
    private String kinds = "";
    /**
     * Writes the reply body after the success header; tests swap it to return a float, an int, a
     * parcelable or another binder.
     */
    private Consumer<Parcel> answer = reply -> reply.writeStrongBinder(wrapped);

    // The remote side: checks the token, logs the code and all the arguments, then answers.
    private IBinder remote(String descriptor) {
        return new zzb(descriptor) {
            @Override
            public boolean zza(int code, Parcel data, Parcel reply, int flags) {
                // The log starts with the code, so a call with no arguments, such as zoomIn, logs
                // just "1".
                StringBuilder log = new StringBuilder().append(code);
                // Each char consumes one argument in turn, and the parcel is read sequentially, so
                // `kinds` must follow the proxy's write order or every later read is misaligned.
                for (char kind : kinds.toCharArray()) {
                    Object value = switch (kind) {
                        case 'f' -> data.readFloat();
                        case 'i' -> data.readInt();
                        // Only one field of each parcelable is logged, which is enough to tell
                        // arguments apart: the longitude of a LatLng, the northeast latitude of
                        // bounds, and the bearing of a camera position.
                        case 'L' -> zzc.zza(data, LatLng.CREATOR).longitude;
                        case 'B' -> zzc.zza(data, LatLngBounds.CREATOR).northeast.latitude;
                        case 'C' -> zzc.zza(data, CameraPosition.CREATOR).bearing;
                        // Any other char, including P, reads a binder and logs the object it
                        // wraps; the cast fails if the proxy sent some other binder.
                        default -> ((WrappedObjectBinder) data.readStrongBinder()).object;
                    };
                    log.append(' ').append(value);
                }
                zzc.zzc(data);
                sent.add(log.toString());
                // The success header goes first because the proxy reads it before the body written
                // by `answer`.
                reply.writeNoException();
                answer.accept(reply);
                return true;
            }
        };
    }

    @Test
    public void cameraUpdateCallsSendTheirCodeAndArguments() throws Exception {
        // Every call uses the default answer, so each must return `wrapped`; the codes run from 1
        // to 10 in list order.
        CameraUpdateFactoryDelegateProxy p = new CameraUpdateFactoryDelegateProxy(remote(I + "CameraUpdateFactoryDelegate"));
        LatLng at = new LatLng(1, 2);
        // CameraPosition(at, 8, 0, 9) takes target, zoom, tilt and bearing, so it is logged as "7
        // 9.0": only the bearing is read.
        List<Callable<WrappedObject>> calls = Arrays.asList(p::zoomIn, p::zoomOut, () -> p.scrollBy(1, 2), () -> p.zoomTo(3),
                () -> p.zoomBy(4), () -> p.zoomByAt(5, 6, 7), () -> p.newCameraPosition(new CameraPosition(at, 8, 0, 9)),
                () -> p.newLatLng(at), () -> p.newLatLngZoom(at, 10), () -> p.newLatLngBounds(new LatLngBounds(at, new LatLng(3, 4)), 11));
        // Matched to the calls by index. For example, zoomByAt(5, 6, 7) is "fii" and logs "6 5.0 6
        // 7", a float and then two ints.
        String[] argumentKinds = {"", "", "ff", "f", "f", "fii", "C", "L", "Lf", "Bi"};
        for (int i = 0; i < calls.size(); i++) {
            // Set before the call because the remote reads `kinds` during the transaction.
            kinds = argumentKinds[i];
            assertSame(wrapped, calls.get(i).call());
        }
        // In "10 3.0 11", 3.0 is the northeast latitude of the bounds' second corner, LatLng(3,
        // 4).
        assertEquals(Arrays.asList("1", "2", "3 1.0 2.0", "4 3.0", "5 4.0", "6 5.0 6 7", "7 9.0", "8 2.0", "9 2.0 10.0",
                "10 3.0 11"), sent);
    }

    @Test
    public void projectionCallsSendTheirArgumentsAndReadTheirResult() throws Exception {
        // Each projection call sends a different argument shape and expects a different reply: a
        // wrapped Point in and a LatLng parcelable out, then a LatLng in and a binder out, then
        // nothing in and a VisibleArea out.
        ProjectionDelegateProxy p = new ProjectionDelegateProxy(remote(I + "ProjectionDelegate"));
        kinds = "P";
        answer = reply -> zzc.zzd(reply, new LatLng(1, 2));
        // The reply holds LatLng(1, 2), so a longitude of 2 shows the proxy parsed the parcelable;
        // a delta of 0 requires an exact match.
        assertEquals(2, p.fromScreenLocation(new WrappedObjectBinder(new Point(5, 6))).longitude, 0);
        kinds = "L";
        answer = reply -> reply.writeStrongBinder(wrapped);
        assertSame(wrapped, p.toScreenLocation(new LatLng(3, 4)));
        kinds = "";
        // Latitudes 1 to 6 mark each corner and each bounds corner, so the assert below proves
        // that every field is read into its own slot.
        answer = reply -> zzc.zzd(reply, new VisibleArea(new LatLng(1, 0), new LatLng(2, 0), new LatLng(3, 0),
                new LatLng(4, 0), new LatLngBounds(new LatLng(5, 0), new LatLng(6, 0))));
        VisibleArea area = p.getVisibleRegion();
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0), Arrays.asList(area.nearLeft.latitude, area.nearRight.latitude,
                area.farLeft.latitude, area.farRight.latitude, area.latLngBounds.southwest.latitude, area.latLngBounds.northeast.latitude));
        // Codes 1 to 3 in order. The Point's toString gives "Point(5, 6)", and 4.0 is the
        // longitude of LatLng(3, 4).
        assertEquals(Arrays.asList("1 Point(5, 6)", "2 4.0", "3"), sent);
    }

    @Test
    public void mapCallsSendTheirCodeAndArgumentsAndReadTheirResult() throws Exception {
        GoogleMapDelegateProxy p = new GoogleMapDelegateProxy(remote(I + "GoogleMapDelegate"));
        // A second fake remote that shares `kinds`, `answer` and `sent`, so calls made later
        // through the UiSettings proxy land in the same log.
        IBinder other = remote(I + "UiSettingsDelegate");
        kinds = "P";
        p.moveCamera(wrapped);
        kinds = "iiii";
        p.setPadding(1, 2, 3, 4);
        kinds = "f";
        p.setMaxZoomPreference(5);
        kinds = "i";
        // setIndoorEnabled(false) sends false as int 0 ("20 0") and reads the reply int 1 as true.
        answer = reply -> reply.writeInt(1);
        assertTrue(p.setIndoorEnabled(false));
        // From here the remote replies with `other`, so addCircle, getProjection and getUiSettings
        // all receive that binder.
        answer = reply -> reply.writeStrongBinder(other);
        assertNotNull(p.addCircle(new CircleSettings()));
        kinds = "";
        // The proxy wraps the reply binder in a ProjectionDelegateProxy even though that binder
        // was built with the UiSettingsDelegate descriptor.
        assertTrue(p.getProjection() instanceof ProjectionDelegateProxy);
        UiSettingsDelegate ui = p.getUiSettings();
        answer = reply -> reply.writeFloat(6);
        assertEquals(6, p.getMaxZoomLevel(), 0);
        // isCompassEnabled goes through `ui`, whose remote is `other`; it logs "10" and reads the
        // reply 0 as false.
        answer = reply -> reply.writeInt(0);
        assertFalse(ui.isCompassEnabled());
        kinds = "i";
        ui.setZoomGesturesEnabled(true);
        // Calls through `ui`, "10" and "5 1", follow the map calls because both remotes append to
        // the same `sent`.
        assertEquals(Arrays.asList("4 camera", "39 1 2 3 4", "93 5.0", "20 0", "35 1", "26", "25", "2", "10",
                "5 1"), sent);
    }
}
