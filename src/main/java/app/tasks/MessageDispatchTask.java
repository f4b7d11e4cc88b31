/*
 * Runs one small action chosen by kind, using target and payload cast to the types that kind
 * expects. The actions are: reading a network type, delivering a player message, forwarding audio,
 * video, DRM and HLS events, applying a seek map, running a task under thread settings, completing
 * Firebase Tasks, and posting a WebView JavaScript channel message to Flutter. Any kind other than
 * 1 through 17 takes the JavaScript channel path. Kind 5 does not act directly. It posts a
 * ResponseDispatchTask to the audio dispatcher's handler.
 */
package app.tasks;

import aa.JavaScriptChannelBase;
import aa.JavaScriptChannelFlutterApiBase;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Pair;

import b1.Format;

import b7.CompleterFuture;
import b7.EmptyReply;
import b7.FutureCompleter;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.wrapper.MultiCallback;

import e1.Log;
import e1.NetworkTypeObserver;

import e2.VideoRendererEventListener;

import g2.SeekMap;

import i1.ExoPlaybackException;
import i1.ExoPlayerImplInternal;
import i1.MediaSourceList;
import i1.PlayerMessage;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import k1.AudioRendererEventListener;
import k1.AudioSink;
import k1.MediaCodecAudioRenderer;

import m9.StandardMessageCodec;

import x1.MediaSource;
import x1.ProgressiveMediaPeriod;

public final class MessageDispatchTask implements Runnable {

    /** Identifies which behaviour {@link #run()} should execute. */
    public final int kind;
    /**
     * The object acted on. Its required class depends on kind, and run() casts it without
     * checking, so a wrong pairing fails with ClassCastException.
     */
    public final Object target;
    /**
     * The argument for the action. Like target, its class is fixed by kind. In kind 12 it is a
     * completer rather than data.
     */
    public final Object payload;

    /**
     * Nothing is validated here. A kind outside 1 to 17 is accepted and later handled by the
     * default branch.
     */
    public MessageDispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns or throws after its single action, so no case falls through into the
        // next.
        switch (kind) {
            case 1: {
                NetworkTypeObserver observer = (NetworkTypeObserver) target;
                NetworkTypeObserver.Listener callback = (NetworkTypeObserver.Listener) payload;
                int networkType;
                // networkType is read under the lock, but the callback runs outside the lock, so
                // it never holds that lock while it runs.
                synchronized (observer.lock) {
                    networkType = observer.networkType;
                }
                // The listener receives the value as it was read, even if observer.networkType
                // changes before the callback returns.
                callback.onNetworkTypeChanged(networkType);
                return;
            }
            case 2: {
                ExoPlayerImplInternal playbackThread = (ExoPlayerImplInternal) target;
                PlayerMessage message = (PlayerMessage) payload;
                playbackThread.getClass();
                try {
                    synchronized (message) {}
                    try {
                        // Delivery happens on whichever thread runs this task, which the log
                        // message below calls an external thread.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // markAsProcessed(true) runs even if delivery throws. An
                        // ExoPlaybackException is logged and rethrown as RuntimeException.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 3: {
                MediaSourceList.ForwardingEventListener forwarder = (MediaSourceList.ForwardingEventListener) target;
                Pair windowAndPeriod = (Pair) payload;
                // The pair's first element must be an Integer and its second a MediaPeriodId. Both
                // are passed unchanged to h0 on the list's event listener.
                forwarder.mediaSourceList.eventListener.h0((Integer) windowAndPeriod.first, (MediaSource.MediaPeriodId) windowAndPeriod.second);
                return;
            }
            case 4: {
                AudioRendererEventListener.EventDispatcher holder = (AudioRendererEventListener.EventDispatcher) target;
                Exception error = (Exception) payload;
                // The error is forwarded on the thread running this task, with no handler hop.
                holder.listener.onAudioSinkError(error);
                return;
            }
            case 5: {
                AudioSink.Listener sinkListener = (AudioSink.Listener) target;
                AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) payload;
                // The dispatcher is reached through the renderer, so sinkListener must be a
                // MediaCodecAudioRenderer.AudioSinkListener.
                AudioRendererEventListener.EventDispatcher holder = ((MediaCodecAudioRenderer.AudioSinkListener) sinkListener).renderer.eventDispatcher;
                Handler handler = holder.handler;
                // With no handler, the config is dropped. Otherwise it is posted as
                // ResponseDispatchTask kind 6, which passes it to
                // holder.listener.onAudioTrackReleased.
                if (handler != null) {
                    handler.post(new ResponseDispatchTask(6, holder, config));
                }
                return;
            }
            case 6: {
                n1.DefaultDrmSessionManager.PreacquiredSessionReference reference = (n1.DefaultDrmSessionManager.PreacquiredSessionReference) target;
                Format format = (Format) payload;
                n1.DefaultDrmSessionManager manager = reference.manager;
                // This case acts only when prepareCallsCount is nonzero and the reference is not
                // released. A null looper then throws NullPointerException.
                if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                    Looper looper = manager.playbackLooper;
                    looper.getClass();
                    // The new session is stored on the reference before the reference joins
                    // preacquiredSessionReferences, so the list only ever gains references that
                    // hold a session.
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    reference.manager.preacquiredSessionReferences.add(reference);
                }
                return;
            }
            case 7: {
                p1.DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle = (p1.DefaultHlsPlaylistTracker.MediaPlaylistBundle) target;
                Uri uri = (Uri) payload;
                // loadPending is cleared before loadPlaylist(uri) runs.
                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                return;
            }
            case 8: {
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) target;
                SeekMap seekMap = (SeekMap) payload;
                // With ICY headers present, the stored seek map is replaced by an unseekable one,
                // yet durationUs, isLive and the seekability reported below still come from the
                // given seekMap.
                period.seekMap = period.icyHeaders != null ? new SeekMap.Unseekable(-9223372036854775807L)
                        : seekMap;
                period.durationUs = seekMap.getDurationUs();
                // isLive is true only when the length is not known and getDurationUs() returns
                // -9223372036854775807L. dataType is then 7, and otherwise 1.
                period.isLive = !period.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L;
                period.dataType = period.isLive ? 7 : 1;
                // A prepared period reports the new duration, seekability and liveness to its
                // source. An unprepared one tries to finish preparing instead.
                if (period.prepared) {
                    ((x1.ProgressiveMediaSource) period.listener).onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive);
                } else {
                    period.maybeFinishPrepare();
                }
                return;
            }
            case 9: {
                VideoRendererEventListener.EventDispatcher holder = (VideoRendererEventListener.EventDispatcher) target;
                i1.DecoderCounters counters = (i1.DecoderCounters) payload;
                holder.getClass();
                synchronized (counters) {}
                holder.listener.onVideoDisabled(counters);
                return;
            }
            case 10: {
                VideoRendererEventListener.EventDispatcher holder = (VideoRendererEventListener.EventDispatcher) target;
                String decoderName = (String) payload;
                holder.listener.onVideoDecoderReleased(decoderName);
                return;
            }
            case 11: {
                b7.CustomThreadFactory threadFactory = (b7.CustomThreadFactory) target;
                Runnable task = (Runnable) payload;
                // Priority and StrictMode policy are applied to the current thread and remain in
                // force after task returns. A null policy leaves the existing policy unchanged.
                android.os.Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy policy = threadFactory.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            }
            case 12: {
                Runnable task = (Runnable) target;
                CompleterFuture.Completer callback = (CompleterFuture.Completer) payload;
                // An exception from task is handed to the completer and not rethrown, so run()
                // returns normally. ResponseDispatchTask kind 13 also rethrows.
                try {
                    task.run();
                } catch (Exception e) {
                    ((FutureCompleter) callback).setException(e);
                }
                return;
            }
            case 13: {
                s8.Feature feature = (s8.Feature) target;
                o.Client client = (o.Client) payload;
                feature.setClient(client);
                return;
            }
            case 14: {
                q9.FlutterFirebaseAuthPlugin plugin = (q9.FlutterFirebaseAuthPlugin) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                plugin.getClass();
                // authCredentials is cleared only after removeEventListeners() succeeds. Any
                // failure completes source with an exception, so source is always completed.
                try {
                    plugin.removeEventListeners();
                    q9.FlutterFirebaseAuthPlugin.authCredentials.clear();
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            case 15: {
                r9.FlutterFirebaseCorePlugin plugin = (r9.FlutterFirebaseCorePlugin) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                plugin.getClass();
                try {
                    // A null result from fromResource fails source with the message below instead
                    // of throwing. On success, the options are converted to a map, which completes
                    // source.
                    t6.FirebaseOptions options = t6.FirebaseOptions.fromResource(plugin.applicationContext);
                    if (options == null) {
                        source.setException(new Exception("Failed to load FirebaseOptions from resource. Check that you have defined values.xml correctly."));
                    } else {
                        source.setResult(r9.FlutterFirebaseCorePlugin.firebaseOptionsToMap(options));
                    }
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            case 16: {
                // Both arguments are passed unchanged, and the completion source is left for the
                // registry call to complete.
                FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp((t6.FirebaseApp) target, (TaskCompletionSource) payload);
                return;
            }
            case 17: {
                Map spec = (Map) target;
                TaskCompletionSource source = (TaskCompletionSource) payload;
                try {
                    // A missing key or value throws NullPointerException, and a non-String one
                    // throws ClassCastException. Both are caught below, so source fails rather
                    // than run() throwing.
                    String key = (String) Objects.requireNonNull(spec.get("key"));
                    String value = (String) Objects.requireNonNull(spec.get("value"));
                    c7.FirebaseCrashlytics.getInstance().setCustomKey(key, value);
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            default: {
                JavaScriptChannelBase channel = (JavaScriptChannelBase) target;
                String message = (String) payload;
                JavaScriptChannelFlutterApiBase flutterApi = channel.flutterApi;
                // The reply handler is created before the lookup and reaches send wrapped in
                // MultiCallback.
                EmptyReply reply = new EmptyReply(15);
                // The channel must already have a strong-reference identifier in the instance
                // registry. Without one, nothing is sent and IllegalStateException is thrown.
                Long identifier = flutterApi.instanceRegistry.getIdentifierForStrongReference(channel);
                if (identifier == null) {
                    throw new IllegalStateException("Could not find identifier for JavaScriptChannel.");
                }
                long valueArg = identifier.longValue();
                // A new BasicMessageChannel is built on every call, on the flutterApi's binary
                // messenger, using the standard codec.
                m9.BasicMessageChannel bridge = new m9.BasicMessageChannel<>(
                        flutterApi.binaryMessenger,
                        "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage",
                        new StandardMessageCodec(),
                        null);
                // The message is sent as [identifier, message], for example [3L, "hi"] for
                // identifier 3. The reply is delivered through MultiCallback.
                bridge.send(new ArrayList<Object>(Arrays.asList(valueArg, message)), new MultiCallback(reply, 25));
                return;
            }
        }
    }
}
