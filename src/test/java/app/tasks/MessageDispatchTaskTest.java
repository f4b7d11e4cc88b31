/*
 * Tests MessageDispatchTask, which takes a kind number, a target and a payload, and when run hands
 * the payload to the target in the way the kind selects. Each test builds a target for one or more
 * kinds, runs the task through the run helper, and checks what a listener added to the shared seen
 * list or what changed in the target's own fields. Robolectric supplies the Android classes and a
 * main looper. Tests that expect posted work drain that looper with ShadowLooper.idleMainLooper
 * and assert that nothing arrived before the drain. Some kinds complete a TaskCompletionSource
 * instead, and the tests read its task's result or exception.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Pair;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Robolectric runner is needed because the tests build Looper, Handler, Uri, StrictMode
 * policies and Resources, which do not work on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatchTaskTest {
    /**
     * Records what listeners receive, in call order. JUnit creates a fresh test instance per test
     * method, so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs the task on the calling thread, so any exception it throws reaches the test directly
     * and assertThrows can catch it.
     */
    private static void run(int kind, Object target, Object payload) {
        new MessageDispatchTask(kind, target, payload).run();
    }

    @Test
    public void networkTypeIsPassedOutsideTheLock() {
        e1.NetworkTypeObserver observer = new e1.NetworkTypeObserver();
        observer.networkType = 5;
        // The listener records the type together with whether it still holds observer.lock. The
        // expected "5:false" means kind 1 reads the type and calls the listener only after the
        // lock is released.
        run(1, observer, (e1.NetworkTypeObserver.Listener) type -> seen.add(type + ":" + Thread.holdsLock(observer.lock)));
        assertEquals(Arrays.asList("5:false"), seen);
    }

    @Test
    public void playerMessageIsMarkedProcessedEvenWhenDeliveryThrows() {
        // The handler records "type:payload", so a delivery of type 3 with payload "p" appears as
        // "3:p".
        i1.PlayerMessage message = new i1.PlayerMessage((type, payload) -> seen.add(type + ":" + payload), 3, "p");
        run(2, new i1.ExoPlayerImplInternal(), message);
        assertEquals(Arrays.asList("3:p"), seen);
        assertTrue(message.processed && message.delivered);
        i1.ExoPlaybackException error = new i1.ExoPlaybackException("bad");
        i1.PlayerMessage failing = new i1.PlayerMessage((type, payload) -> { throw error; }, 3, null);
        // When delivery throws an ExoPlaybackException, the task rethrows it wrapped in a
        // RuntimeException. The test expects processed to be true even so.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> run(2, new i1.ExoPlayerImplInternal(), failing));
        assertSame(error, thrown.getCause());
        assertTrue(failing.processed);
    }

    @Test
    public void mediaPeriodEventReachesTheListener() {
        x1.MediaSource.MediaPeriodId period = new x1.MediaSource.MediaPeriodId();
        // Only h0 records anything, so the expected list shows that kind 3 reaches the listener
        // through h0 and never through S.
        i1.MediaSourceList list = new i1.MediaSourceList(new n1.DrmSessionEventListener() {
            public void S(int windowIndex, Object mediaPeriodId) { }
            public void h0(int windowIndex, x1.MediaSource.MediaPeriodId mediaPeriodId) { seen.add(windowIndex); seen.add(mediaPeriodId); }
        });
        // Kind 3 unpacks the Pair: its first value, 3, goes in as the window index and its second
        // as the period id, which gives [3, period].
        run(3, new i1.MediaSourceList.ForwardingEventListener(list), Pair.create(3, period));
        assertEquals(Arrays.asList(3, period), seen);
    }

    @Test
    public void audioAndVideoEventsReachTheirListeners() {
        Exception error = new Exception("sink");
        // A dispatcher whose handler is null still delivers the kind 4 sink error straight away,
        // because the error is the first entry in seen.
        run(4, new k1.AudioRendererEventListener.EventDispatcher(null, new k1.AudioRendererEventListener() {
            public void onAudioSinkError(Exception e) { seen.add(e); }
        }), error);
        i1.DecoderCounters counters = new i1.DecoderCounters();
        e2.VideoRendererEventListener.EventDispatcher video = new e2.VideoRendererEventListener.EventDispatcher(new e2.VideoRendererEventListener() {
            public void onVideoDisabled(i1.DecoderCounters c) { seen.add(c); }
            public void onVideoDecoderReleased(String name) { seen.add(name); }
        });
        // Kinds 9 and 10 call onVideoDisabled and onVideoDecoderReleased synchronously on the
        // video dispatcher, so the recorded order matches the order of the run calls.
        run(9, video, counters);
        run(10, video, "dec");
        assertEquals(Arrays.asList(error, counters, "dec"), seen);
    }

    @Test
    public void audioTrackConfigIsPostedOrDropped() {
        k1.AudioRendererEventListener listener = new k1.AudioRendererEventListener() {
            public void onAudioTrackReleased(k1.AudioSink.AudioTrackConfig config) { seen.add(config); }
        };
        k1.AudioSink.AudioTrackConfig config = new k1.AudioSink.AudioTrackConfig();
        // With a null handler, the released track config is never delivered, not even later. The
        // assertion after idling shows exactly one config, which came from the second run.
        run(5, new k1.MediaCodecAudioRenderer.AudioSinkListener(new k1.MediaCodecAudioRenderer(new k1.AudioRendererEventListener.EventDispatcher(null, listener))), config);
        run(5, new k1.MediaCodecAudioRenderer.AudioSinkListener(new k1.MediaCodecAudioRenderer(new k1.AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), listener))), config);
        // The second run posts to the main looper instead of calling the listener, so nothing has
        // arrived before the looper is drained.
        assertTrue(seen.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(config), seen);
    }

    @Test
    public void drmSessionIsAcquiredOnlyWhilePrepared() {
        n1.DefaultDrmSessionManager manager = new n1.DefaultDrmSessionManager();
        n1.DefaultDrmSessionManager.PreacquiredSessionReference reference = new n1.DefaultDrmSessionManager.PreacquiredSessionReference(manager, new n1.DrmSessionEventListener.EventDispatcher(0, null));
        // While the manager's prepareCallsCount is 0, kind 6 acquires no session.
        run(6, reference, new b1.Format());
        assertNull(reference.session);
        // Once the manager counts as prepared and has a playback looper, kind 6 acquires a session
        // with one reference and adds the reference to the manager's preacquired list.
        manager.prepareCallsCount = 1;
        manager.playbackLooper = Looper.getMainLooper();
        run(6, reference, new b1.Format());
        assertEquals(1, reference.session.references);
        assertTrue(manager.preacquiredSessionReferences.contains(reference));
    }

    @Test
    public void playlistReloadClearsThePendingFlagFirst() {
        p1.DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle = new p1.DefaultHlsPlaylistTracker().new MediaPlaylistBundle();
        bundle.loadPending = true;
        Uri uri = Uri.parse("https://host/a.m3u8");
        // Kind 7 clears loadPending and loads the given uri exactly once, so the uri appears once
        // in bundle.loads.
        run(7, bundle, uri);
        assertFalse(bundle.loadPending);
        assertEquals(Arrays.asList(uri), bundle.loads);
    }

    @Test
    public void seekMapDecidesLiveAndPreparation() {
        x1.ProgressiveMediaSource source = new x1.ProgressiveMediaSource();
        x1.ProgressiveMediaPeriod period = new x1.ProgressiveMediaPeriod(source);
        // On the first run the period's length is unknown and the seek map's duration is the unset
        // value -9223372036854775807L. The period is then treated as live (dataType 7) and
        // preparation finishes.
        run(8, period, new g2.SeekMap.Unseekable(-9223372036854775807L));
        assertTrue(period.isLive && period.prepared);
        assertEquals(7, period.dataType);
        // With the length known and icy headers present, the second run keeps a seek map whose
        // duration is unset, yet it reports 5000 to the source and sets dataType back to 1.
        period.isLengthKnown = true;
        period.icyHeaders = "icy";
        run(8, period, new g2.SeekMap.Unseekable(5000));
        assertEquals(-9223372036854775807L, period.seekMap.getDurationUs());
        assertEquals(1, period.dataType);
        // The source took the 5000 duration through onSourceInfoRefreshed. It has left its
        // placeholder state and is no longer live.
        assertEquals(5000, source.durationUs);
        assertFalse(source.placeholder || source.live);
    }

    @Test
    public void threadPriorityAndPolicyStayAfterTheTask() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().build();
        // Kind 11 runs the payload on the current thread, which is why "ran" appears in seen right
        // after run returns.
        run(11, new b7.CustomThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, policy), (Runnable) () -> seen.add("ran"));
        assertEquals(Arrays.asList("ran"), seen);
        // After the task, the thread keeps the factory's background priority and StrictMode
        // policy. The two policies are compared through their string forms.
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, Process.getThreadPriority(Process.myTid()));
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test
    public void failingTaskIsReportedNotRethrown() {
        b7.CompleterFuture future = new b7.CompleterFuture();
        IllegalStateException error = new IllegalStateException("x");
        // Run is not wrapped in assertThrows: kind 12 does not rethrow the runnable's exception
        // and instead completes the future with it.
        run(12, (Runnable) () -> { throw error; }, new b7.FutureCompleter(future));
        ExecutionException thrown = assertThrows(ExecutionException.class, future::get);
        assertSame(error, thrown.getCause());
    }

    @Test
    public void featureGetsTheClient() {
        s8.Feature feature = new s8.Feature();
        o.Client client = new o.Client();
        // Kind 13 stores the very client instance in the feature.
        run(13, feature, client);
        assertSame(client, feature.client);
    }

    @Test
    public void installationsClearedOnlyAfterSuccess() {
        q9.FlutterFirebaseAuthPlugin plugin = new q9.FlutterFirebaseAuthPlugin();
        // authCredentials is a static map, so the entry put here persists across calls. It shows
        // whether kind 14 cleared it.
        q9.FlutterFirebaseAuthPlugin.authCredentials.put(1, new y6.AuthCredential() { });
        Exception error = new Exception("detach");
        plugin.handlers.add(() -> { throw error; });
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        // One handler throws, so the task fails with that exception and the credential map keeps
        // its single entry.
        run(14, plugin, failed);
        assertSame(error, failed.getTask().getException());
        assertEquals(1, q9.FlutterFirebaseAuthPlugin.authCredentials.size());
        plugin.handlers.clear();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // With no handlers left, kind 14 succeeds and only then empties the credential map.
        run(14, plugin, done);
        assertTrue(done.getTask().isSuccessful() && q9.FlutterFirebaseAuthPlugin.authCredentials.isEmpty());
    }

    @Test
    public void firebaseOptionsFromResources() {
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        // The test application's resources define no google_app_id, so kind 15 fails the task with
        // the resource-loading message.
        run(15, new r9.FlutterFirebaseCorePlugin(RuntimeEnvironment.getApplication()), missing);
        assertEquals("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly.",
                missing.getTask().getException().getMessage());
        Resources base = RuntimeEnvironment.getApplication().getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            // getIdentifier returns 0 for every other name, which Android treats as "not found".
            // Only google_app_id resolves, to id 7, and reading that id gives the app id string.
            public int getIdentifier(String name, String type, String pkg) { return name.equals("google_app_id") ? 7 : 0; }
            public String getString(int id) { return "1:2:android:3"; }
        };
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public Resources getResources() { return resources; }
        };
        TaskCompletionSource<Object> found = new TaskCompletionSource<>();
        run(15, new r9.FlutterFirebaseCorePlugin(context), found);
        // The successful result is a map whose "appId" entry holds the string read from resources.
        assertEquals("1:2:android:3", ((Map<?, ?>) found.getTask().getResult()).get("appId"));
    }

    @Test
    public void pluginConstantsByChannel() throws Exception {
        Map<String, Object> constants = Collections.singletonMap("k", "v");
        // The registry is static. The plugin registered under this channel name answers with the
        // constants map.
        FlutterFirebasePluginRegistry.registeredPlugins.put("plugins.flutter.io/x", app -> Tasks.forResult(constants));
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The task runs on a worker thread that is joined before the result is read, so the source
        // is complete when the assertion runs.
        Thread worker = new Thread(() -> run(16, new t6.FirebaseApp("[DEFAULT]"), source));
        worker.start();
        worker.join();
        // The result maps each registered channel name to the constants that its plugin returned.
        assertEquals(Collections.singletonMap("plugins.flutter.io/x", constants), source.getTask().getResult());
    }

    @Test
    public void customKeySetOrExceptionDelivered() {
        Map<String, Object> spec = new HashMap<>();
        spec.put("key", "k");
        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        // The spec has a key but no "value", so the task fails with a NullPointerException instead
        // of throwing.
        run(17, spec, missing);
        assertTrue(missing.getTask().getException() instanceof NullPointerException);
        spec.put("value", "v");
        TaskCompletionSource<Object> set = new TaskCompletionSource<>();
        run(17, spec, set);
        assertTrue(set.getTask().isSuccessful());
        // After a successful run, the FirebaseCrashlytics instance holds the value "v" under key
        // "k".
        assertEquals("v", c7.FirebaseCrashlytics.getInstance().keys.get("k"));
    }

    @Test
    public void javaScriptChannelMadeByKind26PostsWithItsIdentifier() {
        List<Object> sent = new ArrayList<>();
        webview.InstanceRegistry instances = new webview.InstanceRegistry();
        webview.JavaScriptChannelFlutterApi api = new webview.JavaScriptChannelFlutterApi((name, message, reply) -> {
            sent.add(name);
            sent.add(new m9.StandardMessageCodec().decodeMessage(message));
            reply.reply(null);
        }, instances);
        Handler main = new Handler(Looper.getMainLooper());
        // Kind 0 with a JavaScriptChannel target throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(0, new webview.JavaScriptChannel(api, "x", main), "hi"));
        // Kind 26 on the channel host creates a JavaScriptChannel and registers it under
        // identifier 7 with the second argument as its name. The reply goes to seen.
        new app.wrapper.MultiCallback(new webview.JavaScriptChannelHost("c", api, main, instances), 26)
                .onMessage(new ArrayList<Object>(Arrays.asList(7, "Toaster")), seen::add);
        ((webview.JavaScriptChannel) instances.getInstance(7L)).postMessage("hi");
        // postMessage posts to the channel's main-looper handler, so nothing reaches the messenger
        // before the looper is drained.
        assertTrue(sent.isEmpty());
        ShadowLooper.idleMainLooper();
        // The messenger receives the postMessage channel name and the decoded arguments. The
        // identifier arrives as the long 7L, followed by the message text.
        assertEquals(Arrays.asList("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage",
                Arrays.asList(7L, "hi")), sent);
    }
}
