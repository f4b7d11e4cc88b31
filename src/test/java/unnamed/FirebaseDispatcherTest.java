/*
 * FirebaseDispatcher pairs a target object with an int kind, and each of its callback methods acts
 * on that target according to the kind; every test builds a fresh dispatcher per case. call()
 * drives onMethodCall with a mutable argument list and waits until a reply arrives. Replies to
 * method calls are lists: a one-element list on success, and on failure a list whose second
 * element is the exception's class name. Some kinds write to static stores such as
 * AuthProvider.factors and AuthStateStore, which tests seed or read directly.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.*;

import com.google.android.gms.tasks.*;
import com.google.firebase.FirebaseApp;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import auth.*;
import batching.BatchSupport;
import channel.MethodCalls;
import common.*;
import core.CoreBridge;
import credentials.*;
import crumbs.AnalyticsListener;
import maps.MapMessages;
import measurement.AnalyticsHandle;
import media.*;
import reporting.AnalyticsProvider;
import signin.*;
import uploads.UploadRunner;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDispatcherTest {

    /**
     * A successful void reply is a one-element list holding null.
     */
    private static final List<Object> OK = Collections.singletonList(null);

    // Runs onMethodCall and returns its reply, waiting for replies that follow pool work.
    private static Object call(Object target, int kind, Object... args) throws InterruptedException {
        // A one-slot array lets the reply lambda hand its value out.
        Object[] out = new Object[1];
        new FirebaseDispatcher(target, kind).onMethodCall(new ArrayList<>(Arrays.asList(args)), v -> out[0] = v);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // that replies posted there can run. A null result means no reply arrived in time.
        for (int i = 0; i < 500 && out[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return out[0];
    }

    @Test
    public void replyCompletesWithNull() {
        Object[] got = new Object[2];
        // Kinds 23 and 1 drop the value given to reply and complete with null.
        new FirebaseDispatcher((ResultCallback) v -> got[0] = "done " + v, 23).reply("x");
        new FirebaseDispatcher((PigeonErrors.Api.Reply) v -> got[1] = "replied " + v, 1).reply("x");
        assertArrayEquals(new Object[] {"done null", "replied null"}, got);
    }

    @Test
    public void invokeForwardsPlayerKinds() {
        List<Object> got = new ArrayList<>();
        Playback.Listener listener = new Playback.Listener() {
            public void onParametersChanged(Object p) { got.add(p); }
            public void onMetadataChanged(MetadataInfo m) { got.add(m); }
            public void onSizeChanged(FrameSize s) { got.add(s); }
        };
        MetadataInfo meta = new MetadataInfo();
        FrameSize size = new FrameSize();
        // Kinds 2, 3 and 4 reach onParametersChanged, onMetadataChanged and onSizeChanged. Kind 2
        // passes the PlayerInfo's "speed" rather than the object, and kind 5 adds nothing even
        // with a FrameSize.
        new FirebaseDispatcher(new PlayerInfo("speed"), 2).invoke(listener);
        new FirebaseDispatcher(meta, 3).invoke(listener);
        new FirebaseDispatcher(size, 4).invoke(listener);
        new FirebaseDispatcher(size, 5).invoke(listener);
        assertEquals(Arrays.asList("speed", meta, size), got);
    }

    @Test
    public void snapshotGivesPngOrError() {
        Object[] got = new Object[2];
        MapMessages.Result result = new MapMessages.Result() {
            public void success(Object r) { got[0] = r; }
            public void error(Throwable e) { got[1] = e; }
        };
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new FirebaseDispatcher(result, 0).onSnapshotCaptured(bitmap);
        // Bytes 1 to 3 of a PNG stream spell "PNG", so success received encoded PNG data; the
        // bitmap is recycled afterwards.
        assertEquals("PNG", new String((byte[]) got[0], 1, 3));
        assertTrue(bitmap.isRecycled());
        // A null bitmap produces a SnapshotError with code "Snapshot failure" instead of a result.
        new FirebaseDispatcher(result, 0).onSnapshotCaptured(null);
        assertEquals("Snapshot failure", ((MapMessages.SnapshotError) got[1]).code);
    }

    @Test
    public void methodCallPluginKinds() throws Exception {
        Factor factor = new Factor();
        AuthProvider.factors.put("f1", factor);
        // Kind 16 looks up factor "f1", stores a CredentialHolder with the code under a new id,
        // and replies with that id. An unknown factor throws out of the call instead of producing
        // an error reply.
        String id = (String) ((List) call(null, 16, "f1", "123456")).get(0);
        CredentialHolder holder = (CredentialHolder) AuthStateStore.holders.get(id);
        assertEquals("123456", holder.code);
        assertSame(factor, holder.factor);
        assertThrows(NullPointerException.class, () -> call(null, 16, "unknown", "1"));

        FirebaseApp.initializeApp("app17");
        // Kind 17 with a known app name replies OK; for an unknown name the reply is an error
        // whose second element is IllegalStateException.
        assertEquals(OK, call(null, 17, "app17", true));
        assertEquals(Collections.singletonList(true), call(new Checker("app17"), 0));
        assertEquals("IllegalStateException", ((List) call(new Checker("none"), 0)).get(1));
        assertEquals("IllegalStateException", ((List) call(null, 17, "none", true)).get(1));
        // The kind-18 reply lists the apps with their flags, including ["app17", true].
        assertTrue(((List) ((List) call(new CoreBridge(), 18)).get(0)).contains(Arrays.asList("app17", true)));
    }

    @Test
    public void methodCallWebviewKinds() throws Exception {
        InstanceStore store = new InstanceStore();
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        store.add(CookieManager.getInstance(), 1);
        store.add(webView, 2);
        // Kind 21 takes the cookie manager's id 1, the WebView's id 2 as a long, and a flag.
        assertEquals(OK, call(new ClientHost(store), 21, 1, 2L, true));

        CallbackApi api = new CallbackApi();
        assertEquals(OK, call(new CallbackHost(api, store), 22, 3));
        // Kind 22 stores a CallbackHost.Wrapper holding the api under the given id 3.
        assertSame(api, ((CallbackHost.Wrapper) store.get(3L)).api);

        List<String> done = new ArrayList<>();
        store.add(new HttpAuthHandler() { public void cancel() { done.add("cancel"); } }, 4);
        assertEquals(OK, call(new CancelHost(store), 24, 4));

        store.add((PlatformViewHandle.Handle) () -> done.add("destroy"), 5);
        assertEquals(OK, call(new InstanceManagerApi(store), 25, 5));
        // Kind 25 runs the handle (adding "destroy") and removes id 5 from the store's references.
        assertFalse(store.references.containsKey(5L));

        store.add(new PermissionRequest() {
            public Uri getOrigin() { return null; }
            public String[] getResources() { return null; }
            public void grant(String[] r) { done.add("grant " + Arrays.toString(r)); }
            public void deny() { }
        }, 6);
        // The resource list reaches grant as an array.
        assertEquals(OK, call(new PermissionRequestHost(store), 26, 6, Arrays.asList("camera")));

        WebStorageHost.Holder holder = new WebStorageHost.Holder();
        store.add(holder, 7);
        assertEquals(OK, call(new WebStorageHost(store), 27, 7, true));
        assertEquals(true, holder.enabled);

        store.add(new WebStorage() { public void deleteAllData() { done.add("delete"); } }, 8);
        // WebStorageApi uses kind 1 to clear all data; the unknown-id case below uses 28.
        assertEquals(OK, call(new WebStorageApi(store), 1, 8));
        assertEquals(Arrays.asList("cancel", "destroy", "grant [camera]", "delete"), done);

        // Unknown (or null) ids give error replies.
        Object[][] unknown = {{new ClientHost(store), 21, 9, 2, true}, {new CallbackHost(api, store), 22, null},
            {new CancelHost(store), 24, 9}, {new InstanceManagerApi(store), 25, null},
            {new PermissionRequestHost(store), 26, 9, List.of()}, {new WebStorageHost(store), 27, 9, true},
            {new WebStorageApi(store), 28, 9}};
        // Each row holds a target, a kind and then the call arguments, which are copied out of the
        // row.
        for (Object[] c : unknown) {
            assertEquals("NullPointerException", ((List) call(c[0], (int) c[1], Arrays.copyOfRange(c, 2, c.length))).get(1));
        }
    }

    @Test
    public void analyticsRegistersOnce() {
        AnalyticsProvider provider = new AnalyticsProvider();
        AnalyticsListener pending = new AnalyticsListener() { };
        provider.pendingListeners.add(pending);
        AnalyticsHandle handle = new AnalyticsHandle();
        new FirebaseDispatcher(provider, 0).onAnalyticsAvailable(() -> handle);
        // The pending listener moves into the breadcrumb source, and the event logger's receiver
        // holds the handle.
        assertEquals(List.of(pending), provider.breadcrumbSource.listeners);
        assertSame(handle, provider.eventLogger.receiver.handle);

        AnalyticsProvider other = new AnalyticsProvider();
        // A second provider given the same handle gets neither field set, and a "Could not…" line
        // is logged under the FirebaseCrashlytics tag.
        new FirebaseDispatcher(other, 0).onAnalyticsAvailable(() -> handle);
        assertNull(other.breadcrumbSource);
        assertNull(other.eventLogger);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(l -> l.msg.startsWith("Could not")));
    }

    @Test
    public void positionErrorsReachTheSink() {
        List<String> got = new ArrayList<>();
        MethodCalls.PositionSink sink = (d, code, message) -> got.add(code);
        // The outer dispatcher's target is another dispatcher, whose sink receives the error code.
        // A null target records nothing.
        new FirebaseDispatcher(new FirebaseDispatcher(sink, 0), 0).onFailure(new Exception());
        new FirebaseDispatcher(null, 0).onFailure(new Exception());
        assertEquals(List.of("ERROR_WHILE_ACQUIRING_POSITION"), got);
    }

    @Test
    public void authTasksComplete() {
        List<Object> got = new ArrayList<>();
        AuthPigeon.Reply reply = new AuthPigeon.Reply() {
            public void success(Object r) { got.add(r); }
            public void error(Throwable e) { got.add(e); }
        };
        Task ok = Tasks.forResult(new CredentialResult("user", "info", "cred"));
        for (int kind = 0; kind <= 6; kind++) {
            got.clear();
            new FirebaseDispatcher(reply, kind).onComplete(ok);
            new FirebaseDispatcher(reply, kind).onComplete(Tasks.forException(new Exception("m")));
            // On success, kinds 2 and 4 reply null and the other kinds reply [user, info, cred];
            // on failure, every kind replies with a Failure carrying the message.
            assertEquals(kind == 2 || kind == 4 ? null : List.of("user", "info", "cred"), got.get(0));
            assertEquals("m", ((AuthPigeon.Failure) got.get(1)).getMessage());
        }
        // This exact message is mapped to the code NO_SUCH_PROVIDER; it lands at index 2 because
        // the last loop pass left two entries.
        new FirebaseDispatcher(reply, 6).onComplete(Tasks.forException(
                new Exception("User was not linked to an account with the given provider.")));
        assertEquals("NO_SUCH_PROVIDER", ((AuthPigeon.Failure) got.get(2)).code);

        FactorSession session = new FactorSession();
        // Kind 7 stores the session in AuthStateStore.resolvers and replies with a Token holding
        // its id.
        new FirebaseDispatcher(reply, 7).onComplete(Tasks.forResult(session));
        assertSame(session, AuthStateStore.resolvers.get(((AuthPigeon.Token) got.get(3)).id));
    }

    @Test
    public void signOutFinishesOrReports() {
        List<String> got = new ArrayList<>();
        SignOutHost.Reply reply = new SignOutHost.Reply(new SignOutHost.Pending(new SignInMessages.Session() {
            public void finish() { got.add("finish"); }
            public void error(String code, String message) { got.add(code + " " + message); }
        }));
        // A failure reports "status" "Failed to signout." and leaves `pending` set; a success
        // calls finish and clears it.
        new FirebaseDispatcher(reply, 8).onComplete(Tasks.forException(new Exception()));
        assertNotNull(reply.pending);
        new FirebaseDispatcher(reply, 8).onComplete(Tasks.forResult(null));
        assertNull(reply.pending);
        assertEquals(List.of("status Failed to signout.", "finish"), got);
    }

    @Test
    public void thenCopiesTheOutcome() {
        TaskCompletionSource done = new TaskCompletionSource(), failed = new TaskCompletionSource();
        TaskCompletionSource cancelled = new TaskCompletionSource();
        Exception e = new Exception();
        new FirebaseDispatcher(done, 0).then(Tasks.forResult("r"));
        new FirebaseDispatcher(failed, 0).then(Tasks.forException(e));
        new FirebaseDispatcher(cancelled, 0).then(Tasks.forCanceled());
        assertEquals("r", done.getTask().getResult());
        assertSame(e, failed.getTask().getException());
        // A cancelled task leaves the target source incomplete instead of copying anything.
        assertFalse(cancelled.getTask().isComplete());
    }

    @Test
    public void batchSlotsAndPerform() {
        BatchSupport.Listener params = new BatchSupport.Listener();
        // Two slots result, a count that matches ShapeEvent(2) rather than the three request ids;
        // slot 1 takes request id 8, the array element at its index.
        List<BatchSupport.Slot> slots = new FirebaseDispatcher(params, 0).createBatchSlots(5, new ShapeEvent(2), new int[] {7, 8, 9});
        assertEquals(2, slots.size());
        assertEquals(1, slots.get(1).index);
        assertEquals(8, slots.get(1).requestId);
        assertSame(params, slots.get(0).listener);

        UploadRunner.Store store = new UploadRunner.Store(60_000);
        store.events.put("old", 0L);
        store.events.put("new", System.currentTimeMillis());
        // With a limit of 60 000, the entry stamped 0 is dropped and the one stamped now is kept;
        // perform returns null.
        assertNull(new FirebaseDispatcher(new UploadRunner(store), 0).perform());
        assertEquals(Set.of("new"), store.events.keySet());
    }
}
