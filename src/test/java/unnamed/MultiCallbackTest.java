/*
 * Checks MultiCallback, which wraps a target object and an integer kind and, for that kind, turns
 * a call such as onMessage, onComplete, then, onResult or onClusterTap into work on the target or
 * a reply. Each test builds callbacks against small fakes and compares the replies or the side
 * effects. The fakes record into the shared `got` list or into their own fields. Robolectric
 * provides the Android classes used here, such as Activity, CookieManager, Bundle and the main
 * Looper. The static maps in AuthStateStore and AuthProvider keep their entries across tests in
 * the same JVM.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.webkit.*;
import authimpl.UserImpl;
import authsdk.*;
import channel.EventStream;
import clusters.MarkerCluster;
import com.google.android.gms.tasks.*;
import errors.AppException;
import firebaseauth.*;
import firebasecore.*;
import geolocation.ErrorCode;
import googlemaps.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import locationsettings.*;
import maps.MapMarker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {

    /**
     * The cast makes asList get one null element rather than a null varargs array, so this is the
     * one-element list a successful call with no value replies with.
     */
    private static final List<Object> NULL_REPLY = asList((Object) null);
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test and
     * collects, in call order, whatever the callbacks and the sink report.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * Errors are flattened to "code: message" so that successes and failures land in one list and
     * can be checked with a single assertEquals.
     */
    private final EventStream.Sink sink = new EventStream.Sink() {
        public void success(Object event) { got.add(event); }
        public void error(Object details, String code, String message) { got.add(code + ": " + message); }
    };

    // Sends args to onMessage and waits for the reply; null if none came.
    private static Object send(Object target, int kind, Object... args) throws Exception {
        // A one-element array lets the reply lambda store its value, since a lambda cannot assign
        // a local variable.
        Object[] reply = new Object[1];
        // The arguments are copied into an ArrayList because asList returns a fixed-size view, and
        // the handler gets a resizable list instead.
        new MultiCallback(target, kind).onMessage(new ArrayList<>(asList(args)), v -> reply[0] = v);
        // The loop idles the main looper and sleeps 5 ms, up to 200 times, giving roughly a second
        // for a reply that is posted to the main thread. A null reply cannot be told apart from no
        // reply, so both give null.
        for (int i = 0; reply[0] == null && i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return reply[0];
    }

    private static Object complete(int kind, Task<Object> task) {
        Object[] reply = new Object[1];
        // The reply is read straight after onComplete with no looper idling, so this helper only
        // suits kinds that answer synchronously for tasks that have already finished.
        new MultiCallback(new UserReply(new ArrayList<>(), v -> reply[0] = v), kind).onComplete(task);
        return reply[0];
    }

    @Test
    public void onResult() {
        // Kinds 19, 22 and 23 each hand null, not the value 1, to their target, which is why three
        // nulls are expected.
        new MultiCallback((adapters.ReplyAdapter) got::add, 19).reply(1);
        new MultiCallback((adapters.VoidReplyAdapter) got::add, 22).onResult(1);
        new MultiCallback((callbacks.ResultCallback) got::add, 23).onResult(1);
        assertEquals(asList(null, null, null), got);
        // Kind 1 confirms the JsResult on true and cancels it on false; the cancel is read through
        // its Robolectric shadow.
        JsResult yes = new JsResult(got::add), no = new JsResult(got::add);
        new MultiCallback(yes, 1).onResult(true);
        new MultiCallback(no, 1).onResult(false);
        assertTrue(yes.getResult());
        assertTrue(((ShadowJsResult) Shadow.extract(no)).wasCancelled());
    }

    @Test
    public void scaleAndClamp() {
        // Traced values: 500000 × 44100 / 1,000,000 = 22050, while 2000000 scales to 88200 and is
        // clamped to 49999, one below 50000.
        MultiCallback seeker = new MultiCallback(new extractor.StreamMetadata(44100, 50000), 0);
        assertEquals(asList(22050L, 49999L), asList(seeker.scaleAndClamp(500000), seeker.scaleAndClamp(2000000)));
    }

    @Test
    public void onComponentReady() {
        crashlytics.NativeComponentProxy proxy = new crashlytics.NativeComponentProxy();
        // Kind 8 stores the supplier's component in proxy.component.
        new MultiCallback(proxy, 8).onComponentReady(() -> proxy);
        assertSame(proxy, proxy.component.get());
        java.util.Set<Object> subscribers = new java.util.HashSet<>();
        // Kind 9 works with a null target: only the supplier is used, and "s" appearing in the set
        // shows the supplier was called.
        new MultiCallback(null, 9).onComponentReady(() -> new rollouts.RolloutsRegistrar("s", subscribers));
        assertTrue(subscribers.contains("s"));
    }

    @Test
    public void onMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ToggleHandler toggle = new ToggleHandler();
        // Without an activity, kind 0 replies with an error list whose first element is
        // "NoActivityException". After a Robolectric activity is set, the same message succeeds.
        assertEquals("NoActivityException", ((List<?>) send(toggle, 0, new ToggleMessage(true))).get(0));
        toggle.activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(NULL_REPLY, send(toggle, 0, new ToggleMessage(true)));

        AuthStateStore.users.put("app", new UserImpl("u1", "a@b.c", "app"));
        // Kind 13 looks up the user stored under "app" and replies with a list holding [uid,
        // email].
        assertEquals(asList(asList("u1", "a@b.c")), send(new AuthMessages.UserApi() {}, 13, "app"));
        AuthSettings settings = new AuthSettings();
        AuthProvider.settings.put("app", settings);
        assertEquals(NULL_REPLY, send(new AuthMessages.SettingsApi() {}, 14, "app", "v"));
        assertEquals("v", settings.value);
        AuthMessages.AppInfo app = new AuthMessages.AppInfo("app");
        AuthMessages.MultiFactorApi factors = new AuthMessages.MultiFactorApi() {};
        AuthStateStore.getMultiFactor(app).factors.add("f1");
        assertEquals(NULL_REPLY, send(factors, 15, app, "f1"));
        // The app name "x" has no stored state, so the reply is the "no-current-user" error.
        assertEquals("no-current-user", ((List<?>) send(factors, 15, new AuthMessages.AppInfo("x"), "f1")).get(0));
        CoreMessages.AppOptions options = new CoreMessages.AppOptions();
        AuthHost core = new AuthHost();
        // Kind 16 replies with the app name and its options.
        assertEquals(asList(asList("core", options)), send(core, 16, "core", options));
        com.google.firebase.FirebaseApp.getInstance("core").delete();
        // After the app is deleted, sending null options must still leave an app named "core" that
        // can be looked up.
        send(core, 16, "core", null);
        assertEquals("core", com.google.firebase.FirebaseApp.getInstance("core").name);

        // Kind 17 takes no arguments and replies with the cache directory path.
        assertEquals(asList(context.getCacheDir().getPath()), send(new pathprovider.PathProviderImpl(context), 17));
        InstanceManager instances = new InstanceManager();
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://x.test", "a=1");
        // The objects are registered under ids 1, 2 and 4; id 3 stays free so that kind 24 can
        // fill it.
        instances.addInstance(cookies, 1L);
        instances.addInstance(new HttpAuthHandler(), 2L);
        EventSink.Flag flag = new EventSink.Flag();
        instances.addInstance(flag, 4L);
        // Kind 18 with id 1 clears the cookies and replies true.
        assertEquals(asList(true), send(new CookieManagerHostApiImpl(instances), 18, 1));
        assertFalse(cookies.hasCookies());
        // Kind 20 prefixes the asset name with "flutter_assets/".
        assertEquals(asList("flutter_assets/a.png"), send(new AssetManagerHostApiImpl(
                new AssetManagerWrapper.BindingAssetManager(path -> null, new pluginbinding.PluginHost.Binding())), 20, "a.png"));
        assertEquals(asList(false), send(new HttpAuthHandlerHostApiImpl(instances), 21, 2));
        assertEquals(NULL_REPLY, send(new WebStorageHostApiImpl(instances), 24, 3));
        // Kind 24 with id 3 registers a new WebStorage under that previously empty id.
        assertTrue(instances.getInstance(3L) instanceof WebStorage);
        // Kind 25 with id 4 and true sets the flag's enabled field.
        assertEquals(NULL_REPLY, send(new EventSink(instances), 25, 4, true));
        assertTrue(flag.enabled);
    }

    @Test
    public void onComplete() {
        // Kinds 1 and 5 both turn a SignInResult into a nested [uid, email] list.
        for (int kind : new int[] {1, 5}) {
            assertEquals(asList(asList(asList("u1", "a@b.c"))),
                    complete(kind, Tasks.forResult(new SignInResult(new AuthUser("u1", "a@b.c")))));
        }
        // A failed AppException task becomes the list [code, message, details], and here details
        // is null.
        assertEquals(asList("c", "m", null), complete(0, Tasks.forException(new AppException(null, "c", "m"))));
        AuthMessages.ActionCodeResult code = (AuthMessages.ActionCodeResult) ((List<?>) complete(2,
                Tasks.forResult(new ActionCodeCheck(5, new EmailChangeInfo("new@x", "old@x"))))).get(0);
        assertEquals(asList(6, "new@x", "old@x"), asList(code.operation, code.data.email, code.data.previousEmail));
        assertThrows(IllegalStateException.class, () -> complete(2, Tasks.forResult(new ActionCodeCheck(3, null))));
        assertEquals(asList(asList("password")), complete(3, Tasks.forResult(new QueryResult(asList("password")))));
        assertEquals(NULL_REPLY, complete(4, Tasks.forResult(null)));
        assertEquals(NULL_REPLY, complete(6, Tasks.forResult(null)));

        MultiCallback check = new MultiCallback(new locationservice.ServiceStatusHandler(sink), 7);
        // Kind 7 sends true for States(false, true), false for a result without states, and the
        // location-services-disabled error when the task fails.
        check.onComplete(Tasks.forResult(new SettingsResponse(new SettingsResult(new SettingsResult.States(false, true)))));
        check.onComplete(Tasks.forResult(new SettingsResponse(new SettingsResult(null))));
        check.onComplete(Tasks.forException(new IllegalStateException()));
        assertEquals(asList(true, false, "LOCATION_SERVICES_DISABLED: Location services are disabled."), got);
    }

    @Test
    public void then() {
        CountDownLatch latch = new CountDownLatch(1);
        // Kind 10 returns null and counts the latch down even though the task failed.
        assertNull(new MultiCallback(latch, 10).then(Tasks.forException(new Exception())));
        assertEquals(0, latch.getCount());
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        new MultiCallback(ok, 0).then(Tasks.forResult("r"));
        // The second result does not replace the first or throw, so the source keeps "r".
        new MultiCallback(ok, 0).then(Tasks.forResult("other"));
        Exception e = new Exception();
        // The failure is passed on as the same exception instance, which assertSame checks.
        new MultiCallback(failed, 0).then(Tasks.forException(e));
        assertEquals("r", ok.getTask().getResult());
        assertSame(e, failed.getTask().getException());
    }

    @Test
    public void onClusterTap() {
        rendering.ClusterView view = new rendering.ClusterView();
        // The fake messenger records the channel name and the decoded message of each send, and
        // the channel name carries the "m1" suffix.
        view.tapListener = new ClusterTapHandler(new mapsplugin.Messages.MapsCallbackApi((channel, message, reply) -> {
            got.add(channel);
            got.add(MapsMessages.MapsCodec.INSTANCE.decodeMessage(message));
        }, "m1"));
        MapMarker marker = new MapMarker(), empty = new MapMarker();
        view.markerClusters.clusters.put(marker, new MarkerCluster(new ArrayList<>(asList(new MarkerItem("k1", "cm")))));
        view.markerClusters.clusters.put(empty, new MarkerCluster(new ArrayList<>()));
        // Both taps return false. Only the non-empty cluster sends a message, which gives two
        // recorded items: the channel and one decoded message.
        assertFalse(new MultiCallback(view, 0).onClusterTap(marker));
        assertFalse(new MultiCallback(view, 0).onClusterTap(empty));
        assertEquals(2, got.size());
        assertEquals("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onClusterTap.m1", got.get(0));
        MapsMessages.PlatformCluster cluster = (MapsMessages.PlatformCluster) ((List<?>) got.get(1)).get(0);
        assertEquals(asList("cm", asList("k1")), asList(cluster.clusterManagerId, cluster.markerIds));
    }

    @Test
    public void singleJobMethods() {
        // Kind 0 getResult returns whatever the factory makes.
        assertEquals("made", new MultiCallback((suppliers.ValueFactory<String>) () -> "made", 0).getResult());
        bundles.BundleForwarder forwarder = new bundles.BundleForwarder();
        forwarder.delegate = got::add;
        Bundle bundle = new Bundle();
        // Each call below uses kind 0 and forwards its argument to its target, so `got` holds them
        // in call order.
        new MultiCallback(forwarder, 0).onCreate(bundle);
        new MultiCallback(sink, 0).onError(ErrorCode.locationServicesDisabled);
        player.PlayerEvent event = new player.PlayerEvent();
        new MultiCallback(event, 0).invoke((player.PlaybackHost.Listener) got::add);
        Location location = new Location("gps");
        new MultiCallback((locationservice.PositionListener) got::add, 0).onSuccess(location);
        assertEquals(asList(bundle, "LOCATION_SERVICES_DISABLED: Location services are disabled.", event, location), got);
    }
}
