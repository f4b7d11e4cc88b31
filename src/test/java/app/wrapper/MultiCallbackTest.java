/*
 * Tests MultiCallback, which wraps a target and a kind number and implements many callback
 * interfaces. Each method routes its argument to the target in the way the kind selects. Tests
 * call one callback method directly, such as resolve, accept, then, invoke, handleResult, apply,
 * onMessage or onComplete, and check what the target recorded, mostly through the shared seen
 * list. The send helper drives onMessage and returns the last reply list: a one-element list
 * holding the result on success, and a longer error list otherwise, whose layout differs by host.
 * Several hosts reply on the main looper, so those tests drain it before reading replies.
 */
package app.wrapper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import account.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient.CustomViewCallback;
import auth.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.ExecutionException;
import maps.MapsMessages.RendererType;
import maps.RendererInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import persistence.EventStore;
import playback.EventData;
import playback.EventDetail;
import playback.EventSink;
import inject.EventHandler;
import runtime.DeliveryContext;
import results.ResultBuilder.Collector;
import channel.MethodCalls.CallResult;
import signin.*;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {

    private final List<Object> seen = new ArrayList<>();
    /**
     * Records "ok" on success and "code:message" on error, so a RequestError with code "exception"
     * and message "boom" appears as "exception:boom".
     */
    private final SignInMessages.Completion completion = new SignInMessages.Completion() {
        public void success() { seen.add("ok"); }
        public void error(Throwable e) { seen.add(((SignInMessages.RequestError) e).code + ":" + e.getMessage()); }
    };

    // Sends one message; replies go to "seen", and the last one is returned (null: none yet).
    private List<?> send(int kind, Object target, Object... args) {
        // If the size is unchanged after onMessage, no reply has arrived yet, and the helper
        // returns null.
        int before = seen.size();
        new MultiCallback(target, kind).onMessage(new ArrayList<>(asList(args)), seen::add);
        return seen.size() == before ? null : (List<?>) seen.get(seen.size() - 1);
    }

    @Test
    public void resolveAcceptOnUpdateOnEventExecute() {
        // Kinds 24 and 25 ignore the resolved value and reply with null, so seen gets two nulls.
        new MultiCallback((PendingReply) seen::add, 24).resolve("x");
        new MultiCallback((QueuedReply) seen::add, 25).resolve("y");
        assertEquals(asList(null, null), seen);
        Collector collector = new Collector();
        model.ResultItem item = new model.ResultItem();
        new MultiCallback(collector, 0).accept(item);
        assertEquals(asList(item), collector.items);
        // A null update has only to be accepted without throwing.
        new MultiCallback(new updates.UpdateObserver(), 0).onUpdate(null);
        seen.clear();

        // Handlers are kept as pending only while the source is empty.
        deferred.DeferredValue value = new deferred.DeferredValue();
        EventHandler first = new EventHandler() { }, second = new EventHandler() { };
        // The value has no delegate yet, so first is kept as pending.
        new MultiCallback(value, 0).onEvent(first);
        value.delegate = seen::add;
        // With a delegate set, second goes straight to the delegate and is not added to pending.
        new MultiCallback(value, 0).onEvent(second);
        assertEquals(asList(first), value.pending);
        assertEquals("done", new MultiCallback((persistence.StoreOperation<String>) () -> "done", 6).execute());
        DeliveryContext a = new DeliveryContext(), b = new DeliveryContext();
        // execute returns null and hands each context from the supplier to the scheduler with
        // attempt 1, in list order, giving a, 1, b, 1.
        assertNull(new MultiCallback(new scheduler.WorkInitializer(() -> asList(a, b),
                (ctx, attempt) -> seen.addAll(asList(ctx, attempt))), 0).execute());
        assertEquals(asList(second, a, 1, b, 1), seen);
    }

    @Test
    public void thenInvokeHandleResult() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), bad = new TaskCompletionSource<>(),
                cancelled = new TaskCompletionSource<>();
        IOException error = new IOException();
        // A successful task's result is copied into the source and then returns null. A failed
        // task passes on its exception, and a cancelled task leaves the source incomplete.
        assertNull(new MultiCallback(ok, 0).then(Tasks.forResult(5)));
        new MultiCallback(bad, 0).then(Tasks.forException(error));
        new MultiCallback(cancelled, 0).then(Tasks.forCanceled());
        assertEquals(5, ok.getTask().getResult());
        assertSame(error, bad.getTask().getException());
        assertFalse(cancelled.getTask().isComplete());

        EventSink.Listener listener = new EventSink.Listener() {
            public void onData(EventData data) { seen.add(data); }
            public void onValue(Object value) { seen.add(value); }
            public void onDetail(EventDetail detail) { seen.add(detail); }
        };
        Object data = new EventData(), detail = new EventDetail();
        player.PlayerState state = new player.PlayerState();
        MultiCallback forward = new MultiCallback(new player.Constants.Forwarder(state), 2);
        // The forwarder reads state.currentValue only when invoked, so setting "now" after
        // constructing it still reaches onValue.
        state.currentValue = "now";
        new MultiCallback(data, 1).invoke(listener);
        forward.invoke(listener);
        new MultiCallback(detail, 3).invoke(listener);
        // Kind 4 with a null target only has to run without throwing.
        new MultiCallback(null, 4).invoke(new render.DrawTarget() { });

        MultiCallback callback = new MultiCallback(completion, 0);
        callback.handleResult(() -> 1);
        // An ExecutionException is reported through error with its cause's message, giving
        // "exception:boom".
        callback.handleResult(() -> { throw new ExecutionException(new IllegalStateException("boom")); });
        callback.handleResult(() -> { throw new InterruptedException("stop"); });
        // An InterruptedException is reported the same way and also restores the thread's
        // interrupt flag. Thread.interrupted both checks the flag and clears it for later code.
        assertTrue(Thread.interrupted());
        assertEquals(asList(data, "now", detail, "ok", "exception:boom", "exception:stop"), seen);
    }

    @Test
    public void applyClearsDropsStampsUploadGroupsMetadataAndEncodes() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        long[] now = {100};
        EventStore store = new EventStore(() -> now[0]);
        store.createSchema(db);
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src', 1, 3)");
        // The clock moves from 100 to 250 after the schema is created, so the stamp shows the time
        // at which apply ran.
        now[0] = 250;
        // Kind 9 empties the dropped-event table, stamps the global state with the current clock
        // value and returns null.
        assertNull(new MultiCallback(store, 9).apply(db));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(250, DatabaseUtils.longForQuery(db, "SELECT * FROM global_log_event_state", null));

        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (5, 'a', '1'), (5, 'b', '2'), (6, 'a', '1')");
        Map<Long, Set<EventStore.MetadataEntry>> map = new HashMap<>();
        // Kind 10 groups the cursor's rows by event id into sets of name/value entries: event 5
        // gets a=1 and b=2, event 6 gets a=1.
        new MultiCallback(map, 10).apply(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null));
        EventStore.MetadataEntry a1 = new EventStore.MetadataEntry("a", "1");
        assertEquals(new HashSet<>(asList(a1, new EventStore.MetadataEntry("b", "2"))), map.get(5L));
        assertEquals(Collections.singleton(a1), map.get(6L));

        // The session event is encoded as JSON in UTF-8, and the non-ASCII session id survives the
        // round trip.
        byte[] bytes = (byte[]) new MultiCallback(new sessions.EventLogger(), 0).apply(new sessions.SessionEvent("go", "é"));
        assertEquals("{\"eventType\":\"go\",\"sessionId\":\"é\"}", new String(bytes, kotlin.text.Charsets.UTF_8));
    }

    @Test
    public void onMessageAuth() {
        AuthStateStore store = new AuthStateStore();
        // An unknown resolver id yields the error list ["unknown", "Resolver not found", null].
        assertEquals(asList("unknown", "Resolver not found", null), send(15, store, "none", null, null));
        AuthStateStore.resolvers.put("r", new SignInResolver("u"));
        FactorAssertion stored = new FactorAssertion() { };
        AuthStateStore.assertions.put("s", stored);
        AuthMessages.PhoneCredentialData data = new AuthMessages.PhoneCredentialData();
        data.credentialId = "vid";
        data.credentialSecret = "123";
        // With phone data, an assertion is built from its id and secret. Sent with null data
        // instead, the stored assertion "s" is used.
        send(15, store, "r", data, "s");
        send(15, store, "r", null, "s");
        AuthMessages.AppData app = new AuthMessages.AppData();
        app.appName = "a";
        // Without a multi-factor handle for the app, the reply is NO_CURRENT_USER. It is the last
        // entry because the earlier sign-in replies are still waiting on the main looper.
        assertEquals(asList("NO_CURRENT_USER", "No user is signed in.", null), send(17, store, app));
        AuthStateStore.multiFactors.put("a", new MultiFactorHandle());
        send(17, store, app);
        // Draining delivers the two sign-in replies and the second multi-factor reply, in that
        // order, at indexes 2, 3 and 4.
        ShadowLooper.idleMainLooper();
        PhoneCredential credential = ((PhoneFactorAssertion) item(2, 2)).credential;
        assertEquals(asList("u", "vid", "123", stored), asList(item(2, 0), credential.verificationId, credential.smsCode, item(3, 2)));
        // Reply 4 carries a token whose id now maps to a FactorSession in the static resolvers
        // map.
        assertTrue(AuthStateStore.resolvers.get(((AuthPigeon.Token) ((List<?>) seen.get(4)).get(0)).id) instanceof credentials.FactorSession);

        AuthProvider.secrets.put("t", new TotpKey("K", "al", "Acme"));
        // Kind 16 builds an otpauth URI from the stored key, using the given account name and
        // issuer.
        assertEquals(asList("otpauth://totp/Io:bo?secret=K&issuer=Io"), send(16, new TotpHost(), "t", "bo", "Io"));
        // With no account name given, the key's own account name and issuer are used and the given
        // issuer is ignored.
        assertEquals(asList("otpauth://totp/Acme:al?secret=K&issuer=Acme"), send(16, new TotpHost(), "t", null, "Io"));
    }

    // Field f of the sign-in result in reply r.
    private Object item(int r, int f) {
        return ((List<?>) ((List<?>) seen.get(r)).get(0)).get(f);
    }

    @Test
    public void onMessageDeletesTheAppAndInitializesTheRendererOnce() throws Exception {
        com.google.firebase.FirebaseApp.initializeApp("app1");
        // The second call finds the app gone.
        for (int before = 0; before < 2; before++) {
            // The app deletion replies on the main looper, so the loop drains it every 10 ms, for
            // at most 200 rounds, until a reply arrives.
            send(18, new core.HostApiImpl(), "app1");
            for (int i = 0; i < 200 && seen.size() == before; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(asList((Object) null), seen.get(0));
        // The second deletion finds the app gone and replies with an IllegalStateException error.
        assertEquals("IllegalStateException", ((List<?>) seen.get(1)).get(1));

        // pendingReply is static, so it is cleared here before the renderer tests run.
        RendererInitializer.pendingReply = null;
        assertEquals(asList(RendererType.LEGACY), send(19, new RendererInitializer(null), RendererType.LEGACY));
        RendererInitializer renderer = new RendererInitializer(null);
        // A null request is answered with LATEST.
        assertEquals(asList(RendererType.LATEST), send(19, renderer, (Object) null));
        // A second initialization on the same renderer is answered with the error list instead.
        assertEquals(asList("Renderer already initialized", "Renderer initialization called multiple times", null),
                send(19, renderer, RendererType.LATEST));
    }

    @Test
    public void onMessageWebView() {
        List<?> done = asList((Object) null);
        WebViewRegistrar registrar = new WebViewRegistrar();
        InstanceRegistry registry = registrar.instanceRegistry;
        registry.addInstance(CookieManager.getInstance(), 1L);
        // The identifier is sent as the Integer 1 while the instance was registered under 1L, and
        // the lookup still finds the CookieManager.
        assertEquals(done, send(21, new CookieManagerHost(registry), 1, "http://a", "k=v"));
        assertEquals("k=v", CookieManager.getInstance().getCookie("http://a"));

        registry.addInstance((CustomViewCallback) () -> seen.add("hidden"), 2L);
        assertEquals(done, send(22, new CustomViewCallbackHost(registry), 2L));
        assertEquals("hidden", seen.get(1));
        // An identifier with no registered instance produces a NullPointerException error reply.
        assertEquals("NullPointerException", send(22, new CustomViewCallbackHost(registry), 9).get(1));

        assertEquals(asList(asList("a")), send(23, new AssetHost(new AssetManagerWrapper(p -> new String[] {p})), "a"));
        // A null asset list is answered with an empty list.
        assertEquals(asList(asList()), send(23, new AssetHost(new AssetManagerWrapper(p -> null)), "a"));
        // The IOException comes back wrapped in a RuntimeException whose string form is the first
        // reply element.
        assertEquals("java.lang.RuntimeException: gone", send(23, new AssetHost(
                new AssetManagerWrapper(p -> { throw new IOException("gone"); })), "a").get(0));

        assertEquals(done, send(26, new JavaScriptChannelHost("c", null, null, registry), 3, "ch"));
        assertEquals("ch", ((JavaScriptChannel) registry.getInstance(3L)).channelName);
        // A host whose first argument is null fails with a NullPointerException error reply.
        assertEquals("NullPointerException", send(26, new JavaScriptChannelHost(null, null, null, registry), 4, "ch").get(1));
        assertEquals(done, send(0, new WebViewClientHost("c", null, registry), 5));
        assertTrue(registry.getInstance(5L) instanceof WebViewClientHost.ClientImpl);

        // Kind 25 clears every map and list of the instance registry.
        assertEquals(done, send(25, new InstanceManagerHost(registrar)));
        assertTrue(registry.identifiers.isEmpty() && registry.weakInstances.isEmpty()
                && registry.strongInstances.isEmpty() && registry.references.isEmpty());
    }

    @Test
    public void onCompleteForwardsTheOutcome() {
        IOException error = new IOException("e");
        core.AuthHost.TaskResult result = new core.AuthHost.HostApi.ReplyCallback(new ArrayList<>(), seen::add);
        new MultiCallback(result, 0).onComplete(Tasks.forResult(7));
        // A failed task replies with the exception's class name at index 1. That reply is removed
        // from seen so the final comparison skips it.
        new MultiCallback(result, 0).onComplete(Tasks.forException(error));
        assertEquals("IOException", ((List<?>) seen.remove(1)).get(1));
        CallResult call = new CallResult() {
            public void success(Object r) { seen.add(r); }
            public void error(Object details, String code, String message) { seen.add(code + ":" + message); }
        };
        // For kind 1, success passes the result on. A failure gives code firebase_crashlytics with
        // the exception's message, and a cancellation gives the same code with an unknown-error
        // message.
        new MultiCallback(call, 1).onComplete(Tasks.forResult(8));
        new MultiCallback(call, 1).onComplete(Tasks.forException(error));
        new MultiCallback(call, 1).onComplete(Tasks.forCanceled());

        SignInController.Delegate delegate = new SignInController.Delegate();
        delegate.pendingRequest = new SignInController.PendingRequest(completion);
        // A failed task reports "status:Failed to disconnect." to the pending completion but keeps
        // the pending request.
        new MultiCallback(delegate, 2).onComplete(Tasks.forException(error));
        assertNotNull(delegate.pendingRequest);
        // A successful task reports "ok" and clears the pending request.
        new MultiCallback(delegate, 2).onComplete(Tasks.forResult(null));
        assertNull(delegate.pendingRequest);
        assertEquals(asList(asList(7), 8, "firebase_crashlytics:e", "firebase_crashlytics:An unknown error occurred",
                "status:Failed to disconnect.", "ok"), seen);
    }
}
