/*
 * One class stands in for many callback interfaces: each instance pairs a target object with a
 * kind number, and every callback method casts target to the type it needs, then branches on kind.
 * The method-channel handlers unpack an argument list, act on a host object or a static store, and
 * answer through the Responder with a list whose first element is the result, or with a wrapped
 * error list. The task callbacks turn a completed Task into a success or failure reply, or copy
 * its outcome into a TaskCompletionSource. Apart from target and kind, the instance holds nothing;
 * shared state lives in the static stores and host objects it writes to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.PermissionRequest;
import android.webkit.WebStorage;

import auth.AuthErrors;
import auth.AuthMapper;
import auth.AuthPigeon;
import auth.AuthProvider;
import auth.AuthStateStore;

import batching.BatchSupport;

import binding.PluginBinding;

import channel.MessageChannel;
import channel.MethodCalls;
import channel.Responder;

import checks.Checks;

import client.ClientCallbacks;

import collect.ListenerRegistry;
import collect.ResultBuilder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.MethodChannelHandler;
import common.PlayerInfo;
import common.PluginRegistration;
import common.ResultCallback;
import common.TaskRunnable;

import config.TaskConfig;

import core.AuthHost;
import core.CoreBridge;

import credentials.CredentialHolder;
import credentials.CredentialResult;
import credentials.Factor;
import credentials.FactorSession;

import crumbs.AnalyticsListener;

import deferred.Deferred;
import deferred.DeferredProvider;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import listeners.AuthListener;

import lists.ListUtil;

import location.PositionError;
import location.PositionListener;

import maps.MapMessages;

import measurement.AnalyticsHandle;

import media.FrameSize;
import media.MetadataInfo;
import media.Playback;
import media.ShapeEvent;

import receivers.AnalyticsReceiver;

import reporting.AnalyticsProvider;

import runnables.PendingJob;

import scheduling.Scheduler;

import signin.SignInMessages;
import signin.SignOutHost;

import status.StatusUpdate;

import sync.Guard;

import timing.ListenerTimeout;

import uploads.UploadRunner;

import webview.CallbackApi;
import webview.CallbackHost;
import webview.CancelHost;
import webview.ClientHost;
import webview.InstanceManagerApi;
import webview.InstanceStore;
import webview.PermissionRequestHost;
import webview.PigeonErrors;
import webview.PlatformViewHandle;
import webview.ReplyTarget;
import webview.WebStorageApi;
import webview.WebStorageHost;

// Shared callback class: `kind` selects which callback body runs against `target`.
public final class FirebaseDispatcher implements MessageChannel.Handler, MethodChannelHandler.Listener,
        PluginBinding.Callback, PluginRegistration.Listener, Scheduler.Callback, BatchSupport.Entry.Factory,
        PositionListener, OnFailureListener, Guard.Section, Deferred.Handler, Continuation,
        ClientCallbacks.ConnectionListener, ClientCallbacks.FailureListener, AuthListener.Callback,
        MessageChannel.Reply, OnCompleteListener {

    /**
     * Its runtime type must match what the receiving method and kind expect; a mismatch is only
     * noticed when the callback fires, as a ClassCastException.
     */
    public final Object target;
    /**
     * A kind number is read only by the method that receives the call, so the same number picks
     * unrelated bodies in different methods, such as kind 0 for the enabled check in onMethodCall
     * and a credential reply in onComplete.
     */
    public final int kind;

    public FirebaseDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void reply(Object value) {
        // The incoming value is discarded in both branches; kind 23 completes a ResultCallback
        // with null, and any other kind forwards a null reply.
        if (kind == 23) {
            ((ResultCallback) (ReplyTarget) target).complete(null);
            return;
        }
        ((PigeonErrors.Api.Reply) target).reply(null);
    }

    // Receives an event for every listener kind; only the player kinds do any work.
    @Override
    public void invoke(Object arg) {
        // Each branch passes one piece of state held in target to the listener given as arg, so
        // one dispatcher can be handed in turn to every registered listener.
        if (kind == 2) {
            PlayerInfo info = (PlayerInfo) target;
            Playback.Listener listener = (Playback.Listener) arg;
            listener.onParametersChanged(info.parameters);
        } else if (kind == 3) {
            MetadataInfo metadata = (MetadataInfo) target;
            Playback.Listener listener = (Playback.Listener) arg;
            listener.onMetadataChanged(metadata);
        } else if (kind == 4) {
            FrameSize size = (FrameSize) target;
            ((Playback.Listener) arg).onSizeChanged(size);
        }
    }

    public void onSnapshotCaptured(Bitmap snapshot) {
        MapMessages.Result result = (MapMessages.Result) target;
        // A null bitmap is answered with an error carrying a null code and the snapshot-failure
        // message and description.
        if (snapshot == null) {
            result.error(new MapMessages.SnapshotError(null, "Snapshot failure", "Unable to take snapshot"));
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        snapshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // The bitmap is recycled only after its bytes are copied out; it cannot be drawn
        // afterwards, so the caller must not reuse it.
        snapshot.recycle();
        result.success(bytes);
    }

    @Override
    public void onMethodCall(Object call, Responder result) {
        // Kind 0 answers with a one-element list holding the enabled flag, or with the list
        // Logger.wrapError builds if the check throws.
        if (kind == 0) {
            Checker checker = (Checker) target;
            List list;
            try {
                list = ListUtil.listOf(checker.isEnabled());
            } catch (Throwable exception) {
                list = Logger.wrapError(exception);
            }
            result.reply(list);
        } else if (kind == 16) {
            ArrayList wrapped = new ArrayList();
            ArrayList args = (ArrayList) call;
            // Argument 0 is the factor id, looked up in AuthProvider.factors, and argument 1 is
            // the code.
            String factorId = (String) args.get(0);
            String code = (String) args.get(1);
            Factor factor = (Factor) AuthProvider.factors.get(factorId);
            // Both values are checked before the holder is built and stored under a fresh random
            // UUID, and that UUID is the only value sent back.
            Checks.checkNotNull(code);
            Checks.checkNotNull(factor);
            CredentialHolder holder = new CredentialHolder(code, factor, null);
            String uuid = UUID.randomUUID().toString();
            AuthStateStore.holders.put(uuid, holder);
            wrapped.add(0, uuid);
            result.reply(wrapped);
        } else if (kind == 17) {
            ArrayList wrapped = new ArrayList();
            ArrayList args = (ArrayList) call;
            String appName = (String) args.get(0);
            Boolean enabled = (Boolean) args.get(1);
            AuthHost.Api.Reply reply = new AuthHost.Api.Reply(wrapped, result);
            // The work runs on the Flutter plugin's cached thread pool; CoreBridge.deliver links
            // the completion source to the reply, so the answer is sent when that work finishes,
            // not when this method returns.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunnable(appName, enabled, taskCompletionSource, 6));
            CoreBridge.deliver(taskCompletionSource, reply);
        } else if (kind == 18) {
            AuthHost.Sign api = (AuthHost.Sign) target;
            ArrayList wrapped = new ArrayList();
            AuthHost.Sign.Reply reply = new AuthHost.Sign.Reply(wrapped, result);
            // Kind 18 needs a target that is both an AuthHost.Sign and a CoreBridge, because the
            // same object is cast to each.
            CoreBridge bridge = (CoreBridge) api;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            FlutterFirebasePlugin.cachedThreadPool.execute(new PendingJob(20, bridge, taskCompletionSource));
            CoreBridge.deliver(taskCompletionSource, reply);
        } else if (kind == 21) {
            PigeonErrors.ClientHandler clientHandler = (PigeonErrors.ClientHandler) target;
            ArrayList wrapped = new ArrayList();
            ArrayList args = (ArrayList) call;
            // Numbers arrive as whatever boxed type the codec produced; longValue turns them into
            // Long, and a missing value stays null.
            Number id = (Number) args.get(0);
            Number webViewId = (Number) args.get(1);
            Boolean accept = (Boolean) args.get(2);
            try {
                ((ClientHost) clientHandler).update(id == null ? null : Long.valueOf(id.longValue()), webViewId == null ? null : Long.valueOf(webViewId.longValue()), accept);
                // A success reply is a one-element list holding null; any Throwable is turned into
                // the error list by PigeonErrors.wrap instead of escaping, and every webview kind
                // below follows the same pattern.
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else if (kind == 22) {
            PigeonErrors.CreateHandler createHandler = (PigeonErrors.CreateHandler) target;
            ArrayList wrapped = new ArrayList();
            Number identifier = (Number) ((ArrayList) call).get(0);
            try {
                Long id = identifier == null ? null : Long.valueOf(identifier.longValue());
                CallbackHost callbackHost = (CallbackHost) createHandler;
                CallbackApi api = callbackHost.api;
                CallbackHost.Wrapper wrapper = new CallbackHost.Wrapper(api);
                // Kind 22 registers a new Wrapper over the host's CallbackApi under the id sent by
                // the caller.
                callbackHost.instances.add(wrapper, id);
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else if (kind == 24) {
            PigeonErrors.CancelHandler cancelHandler = (PigeonErrors.CancelHandler) target;
            ArrayList wrapped = new ArrayList();
            Number identifier = (Number) ((ArrayList) call).get(0);
            try {
                ((CancelHost) cancelHandler).find(identifier == null ? null : Long.valueOf(identifier.longValue())).cancel();
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else if (kind == 25) {
            PigeonErrors.DisposeHandler disposeHandler = (PigeonErrors.DisposeHandler) target;
            ArrayList wrapped = new ArrayList();
            Number identifier = (Number) ((ArrayList) call).get(0);
            try {
                Long id = identifier == null ? null : Long.valueOf(identifier.longValue());
                InstanceManagerApi instanceManagerApi = (InstanceManagerApi) disposeHandler;
                Object instance = instanceManagerApi.store.get(id);
                // A platform-view handle is destroyed before its id is dropped from the store, so
                // the view is torn down while it can still be found.
                if (instance instanceof PlatformViewHandle.Handle) {
                    ((PlatformViewHandle.Handle) instance).destroy();
                }
                InstanceStore store = instanceManagerApi.store;
                // Unboxing throws NullPointerException for a null id, which the catch below turns
                // into an error reply.
                long longValue = id;
                store.purge();
                store.references.remove(Long.valueOf(longValue));
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else if (kind == 26) {
            PigeonErrors.GrantHandler grantHandler = (PigeonErrors.GrantHandler) target;
            ArrayList wrapped = new ArrayList();
            ArrayList args = (ArrayList) call;
            Number identifier = (Number) args.get(0);
            List permissions = (List) args.get(1);
            try {
                PermissionRequest permissionRequest = (PermissionRequest) ((PermissionRequestHost) grantHandler).instances.get(identifier == null ? null : Long.valueOf(identifier.longValue()));
                // An id with no stored PermissionRequest fails here instead of granting anything,
                // and the error is sent back as a wrapped error list.
                Objects.requireNonNull(permissionRequest);
                permissionRequest.grant((String[]) permissions.toArray(new String[0]));
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else if (kind == 27) {
            PigeonErrors.SettingHandler settingHandler = (PigeonErrors.SettingHandler) target;
            ArrayList wrapped = new ArrayList();
            ArrayList args = (ArrayList) call;
            Number identifier = (Number) args.get(0);
            Boolean enabled = (Boolean) args.get(1);
            try {
                WebStorageHost webStorageHost = (WebStorageHost) settingHandler;
                WebStorageHost.Holder holder = (WebStorageHost.Holder) webStorageHost.instances.get(identifier == null ? null : Long.valueOf(identifier.longValue()));
                Objects.requireNonNull(holder);
                // The Boolean is stored as sent, including null.
                holder.enabled = enabled;
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        } else {
            // Every kind not matched above lands here and is treated as the delete-all-data
            // request.
            PigeonErrors.DeleteHandler deleteHandler = (PigeonErrors.DeleteHandler) target;
            ArrayList wrapped = new ArrayList();
            Number identifier = (Number) ((ArrayList) call).get(0);
            try {
                WebStorage webStorage = (WebStorage) ((WebStorageApi) deleteHandler).instances.get(identifier == null ? null : Long.valueOf(identifier.longValue()));
                Objects.requireNonNull(webStorage);
                webStorage.deleteAllData();
                wrapped.add(0, null);
            } catch (Throwable exception) {
                wrapped = PigeonErrors.wrap(exception);
            }
            result.reply(wrapped);
        }
    }

    @Override
    public void onAnalyticsAvailable(DeferredProvider deferredProvider) {
        AnalyticsProvider provider = (AnalyticsProvider) target;
        Logger logger = Logger.instance;
        logger.log("AnalyticsConnector now available.");
        // Registration is tried once, and if it returns null, tried a second time. A second
        // success logs the advice to update the analytics SDK, and two failures fall through to
        // the warning at the end.
        AnalyticsHandle analyticsHandle = (AnalyticsHandle) deferredProvider.get();
        AnalyticsReceiver receiver = new AnalyticsReceiver(analyticsHandle);
        AnalyticsHandle.Registration registration = analyticsHandle.register();
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsHandle.register();
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            TaskConfig config = new TaskConfig(7);
            ListenerTimeout timeout = new ListenerTimeout(receiver, TimeUnit.MILLISECONDS);
            // The pending listeners are copied and both provider fields are replaced inside one
            // lock on provider, so code that locks provider sees either the old pair or the new
            // pair, never a mix.
            synchronized (provider) {
                for (AnalyticsListener listener : (ArrayList<AnalyticsListener>) provider.pendingListeners) {
                    config.add(listener);
                }
                provider.breadcrumbSource = config;
                provider.eventLogger = timeout;
            }
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public void onPositionChanged(PositionError position) {
        ((MethodCalls.PositionSink) target).error(null, position.toString(), position.describe());
    }

    @Override
    public void onComplete(Task task) {
        // Kinds 0, 1, 3 and 5 reply with the mapped credential, kinds 2 and 4 reply with null, and
        // every failure in these kinds is passed to TaskFailures.forward.
        if (kind == 0) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 1) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 2) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(null);
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 3) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 4) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(null);
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 5) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 6) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                Exception error = task.getException();
                // The failure message is matched by substring; a provider-not-linked message
                // becomes the NO_SUCH_PROVIDER error, and any other exception goes through
                // AuthErrors.toFailure.
                reply.error(error.getMessage().contains("User was not linked to an account with the given provider.") ? new AuthPigeon.Failure((String) null, "NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.") : AuthErrors.toFailure(error));
            }
        } else if (kind == 7) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            if (task.isSuccessful()) {
                // Kind 7 keeps the session in AuthStateStore.resolvers under a random UUID and
                // returns only that id inside the token.
                FactorSession session = (FactorSession) task.getResult();
                String uuid = UUID.randomUUID().toString();
                AuthStateStore.resolvers.put(uuid, session);
                AuthPigeon.Token token = new AuthPigeon.Token();
                if (uuid == null) {
                    throw new IllegalStateException("Nonnull field \"id\" is null.");
                }
                token.id = uuid;
                reply.success(token);
            } else {
                TaskFailures.forward(task, reply);
            }
        } else {
            // Every other kind is a sign-out reply, and reply.pending must be set, since its
            // session is read at once. On success the session is finished before pending is
            // cleared; on failure pending stays as it was and a status error is sent.
            SignOutHost.Reply reply = (SignOutHost.Reply) target;
            if (task.isSuccessful()) {
                SignInMessages.Session session = reply.pending.session;
                Objects.requireNonNull(session);
                session.finish();
                reply.pending = null;
            } else {
                reply.fail("status", "Failed to signout.");
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            // trySetResult and trySetException leave an already-completed source unchanged, so
            // only the first outcome counts. A failed task with no exception leaves the source
            // incomplete, and the continuation itself always yields null.
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        PositionListener listener = (PositionListener) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        // A null target is allowed; the failure is then only logged.
        if (listener != null) {
            listener.onPositionChanged(PositionError.errorWhileAcquiringPosition);
        }
    }

    @Override
    public ListenerRegistry createBatchSlots(int offset, ShapeEvent payload, int[] requestIdRange) {
        BatchSupport.Listener listener = (BatchSupport.Listener) target;
        ResultBuilder.Builder slots = new ResultBuilder.Builder<>();
        // One slot is built per payload item, pairing index i with requestIdRange[i]; for a count
        // of 3, the slots use indices 0 to 2 and the first three ids, so the array must hold at
        // least payload.count entries.
        for (int i = 0; i < payload.count; i++) {
            slots.add(new BatchSupport.Slot(offset, payload, i, listener, requestIdRange[i]));
        }
        return slots.build();
    }

    @Override
    public Object perform() {
        ((UploadRunner) target).store.cleanUp();
        return null;
    }

    // Status updates need no handling here.
    @Override
    public void onUpdate(StatusUpdate update) {
    }
}
