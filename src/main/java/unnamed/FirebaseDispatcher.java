package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.PermissionRequest;
import android.webkit.WebStorage;

import auth.AuthBase;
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

import collect.Cache;
import collect.ListenerRegistry;
import collect.ResultBuilder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.Constants;
import common.MethodChannelHandler;
import common.PlayerInfo;
import common.PluginRegistration;
import common.ResultCallback;
import common.TaskRunnable;

import config.TaskConfig;

import core.AuthHost;
import core.CoreBridge;

import credentials.AuthClient;
import credentials.CredentialHolder;
import credentials.CredentialResult;
import credentials.Factor;
import credentials.FactorSession;

import crumbs.AnalyticsListener;

import deferred.Deferred;
import deferred.DeferredProvider;

import executors.ExecutorHolder;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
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
     * Selects the callback body; each interface method reads it on its own, so kind 0 means
     * different work in onMethodCall and in onComplete.
     */
    public final Object target;
    public final int kind;

    public FirebaseDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void reply(Object value) {
        // The incoming value is ignored. Kind 23 completes a ResultCallback with null; any other
        // kind requires target to be a PigeonErrors.Api.Reply.
        if (kind == 23) {
            ((ResultCallback) (ReplyTarget) target).complete(null);
            return;
        }
        ((PigeonErrors.Api.Reply) target).reply(null);
    }

    // Receives an event for every listener kind; only the player kinds do any work.
    @Override
    public void invoke(Object arg) {
        // Only kinds 2, 3 and 4 forward to the Playback.Listener in arg; any other kind drops the
        // event.
        if (kind == 2) {
            PlayerInfo info = (PlayerInfo) target;
            Playback.Listener listener = (Playback.Listener) arg;
            int mode = Constants.mode;
            listener.onParametersChanged(info.parameters);
        } else if (kind == 3) {
            MetadataInfo metadata = (MetadataInfo) target;
            Playback.Listener listener = (Playback.Listener) arg;
            int mode = Constants.mode;
            listener.onMetadataChanged(metadata);
        } else if (kind == 4) {
            FrameSize size = (FrameSize) target;
            ((Playback.Listener) arg).onSizeChanged(size);
        }
    }

    /**
     * A null bitmap becomes an error result, so the caller always gets exactly one success or
     * error.
     */
    public void onSnapshotCaptured(Bitmap snapshot) {
        MapMessages.Result result = (MapMessages.Result) target;
        if (snapshot == null) {
            result.error(new MapMessages.SnapshotError(null, "Snapshot failure", "Unable to take snapshot"));
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        snapshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // Recycle only after the bytes are copied out; the bitmap must not be touched after this.
        snapshot.recycle();
        result.success(bytes);
    }

    @Override
    public void onMethodCall(Object call, Responder result) {
        // Exceptions from isEnabled are wrapped into the reply list instead of thrown, so the
        // channel always gets a reply.
        if (kind == 0) {
            Checker checker = (Checker) target;
            List list;
            try {
                list = ListUtil.listOf(checker.isEnabled());
            } catch (Throwable th) {
                list = Logger.wrapError(th);
            }
            result.reply(list);
        } else if (kind == 16) {
            ArrayList arrayList = new ArrayList();
            ArrayList args = (ArrayList) call;
            String str = (String) args.get(0);
            String str2 = (String) args.get(1);
            // A factor id that is not registered yields null, and checkNotNull then throws before
            // anything is stored.
            Factor factor = (Factor) AuthProvider.factors.get(str);
            Checks.checkNotNull(str2);
            Checks.checkNotNull(factor);
            CredentialHolder holder = new CredentialHolder(str2, factor, null);
            // The holder is stored under a fresh random UUID, and the reply is a one-element list
            // holding that key.
            String uuid = UUID.randomUUID().toString();
            AuthStateStore.holders.put(uuid, holder);
            arrayList.add(0, uuid);
            result.reply(arrayList);
        } else if (kind == 17) {
            ArrayList arrayList = new ArrayList();
            ArrayList args = (ArrayList) call;
            String str = (String) args.get(0);
            Boolean isSuccessful = (Boolean) args.get(1);
            AuthHost.Api.Reply reply = new AuthHost.Api.Reply(arrayList, result);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            // The work runs on the shared cached pool; deliver forwards the task outcome to the
            // reply, so this method returns before the work finishes.
            FlutterFirebasePlugin.cachedThreadPool.execute(new TaskRunnable(str, isSuccessful, taskCompletionSource, 6));
            CoreBridge.deliver(taskCompletionSource, reply);
        } else if (kind == 18) {
            AuthHost.Sign api2 = (AuthHost.Sign) target;
            ArrayList arrayList = new ArrayList();
            AuthHost.Sign.Reply reply = new AuthHost.Sign.Reply(arrayList, result);
            CoreBridge bridge = (CoreBridge) api2;
            TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
            FlutterFirebasePlugin.cachedThreadPool.execute(new PendingJob(20, bridge, taskCompletionSource2));
            CoreBridge.deliver(taskCompletionSource2, reply);
        } else if (kind == 21) {
            PigeonErrors.ClientHandler clientHandler = (PigeonErrors.ClientHandler) target;
            ArrayList arrayList2 = new ArrayList();
            ArrayList args = (ArrayList) call;
            Number number = (Number) args.get(0);
            Number number2 = (Number) args.get(1);
            Boolean bool = (Boolean) args.get(2);
            try {
                ((ClientHost) clientHandler).update(number == null ? null : Long.valueOf(number.longValue()), number2 == null ? null : Long.valueOf(number2.longValue()), bool);
                // Success reply convention: a one-element list holding null. Failures replace the
                // whole list with the wrapped error.
                arrayList2.add(0, null);
            } catch (Throwable th2) {
                arrayList2 = PigeonErrors.wrap(th2);
            }
            result.reply(arrayList2);
        } else if (kind == 22) {
            PigeonErrors.CreateHandler createHandler = (PigeonErrors.CreateHandler) target;
            ArrayList arrayList3 = new ArrayList();
            Number number3 = (Number) ((ArrayList) call).get(0);
            try {
                Long id = number3 == null ? null : Long.valueOf(number3.longValue());
                CallbackHost callbackHost = (CallbackHost) createHandler;
                CallbackApi api = callbackHost.api;
                CallbackHost.Wrapper wrapper = new CallbackHost.Wrapper(api);
                callbackHost.instances.add(wrapper, id);
                arrayList3.add(0, null);
            } catch (Throwable th3) {
                arrayList3 = PigeonErrors.wrap(th3);
            }
            result.reply(arrayList3);
        } else if (kind == 24) {
            PigeonErrors.CancelHandler cancelHandler = (PigeonErrors.CancelHandler) target;
            ArrayList arrayList4 = new ArrayList();
            Number number4 = (Number) ((ArrayList) call).get(0);
            try {
                ((CancelHost) cancelHandler).find(number4 == null ? null : Long.valueOf(number4.longValue())).cancel();
                arrayList4.add(0, null);
            } catch (Throwable th4) {
                arrayList4 = PigeonErrors.wrap(th4);
            }
            result.reply(arrayList4);
        } else if (kind == 25) {
            PigeonErrors.DisposeHandler disposeHandler = (PigeonErrors.DisposeHandler) target;
            ArrayList arrayList5 = new ArrayList();
            Number number5 = (Number) ((ArrayList) call).get(0);
            try {
                Long id = number5 == null ? null : Long.valueOf(number5.longValue());
                InstanceManagerApi instanceManagerApi = (InstanceManagerApi) disposeHandler;
                Object instance = instanceManagerApi.store.get(id);
                // Platform view handles are destroyed before their entry is dropped; other
                // instance types are only forgotten.
                if (instance instanceof PlatformViewHandle.Handle) {
                    ((PlatformViewHandle.Handle) instance).destroy();
                }
                InstanceStore store = instanceManagerApi.store;
                long longValue = id;
                // Purge runs before the id's reference is removed. A null id fails unboxing on the
                // line above and becomes an error reply.
                store.purge();
                store.references.remove(Long.valueOf(longValue));
                arrayList5.add(0, null);
            } catch (Throwable th5) {
                arrayList5 = PigeonErrors.wrap(th5);
            }
            result.reply(arrayList5);
        } else if (kind == 26) {
            PigeonErrors.GrantHandler grantHandler = (PigeonErrors.GrantHandler) target;
            ArrayList arrayList6 = new ArrayList();
            ArrayList args = (ArrayList) call;
            Number number6 = (Number) args.get(0);
            List list = (List) args.get(1);
            try {
                PermissionRequest permissionRequest = (PermissionRequest) ((PermissionRequestHost) grantHandler).instances.get(number6 == null ? null : Long.valueOf(number6.longValue()));
                // An unknown id turns into an error reply here rather than a silent no-op.
                Objects.requireNonNull(permissionRequest);
                // An empty list grants nothing; the list must hold only Strings, or toArray
                // throws.
                permissionRequest.grant((String[]) list.toArray(new String[0]));
                arrayList6.add(0, null);
            } catch (Throwable th6) {
                arrayList6 = PigeonErrors.wrap(th6);
            }
            result.reply(arrayList6);
        } else if (kind == 27) {
            PigeonErrors.SettingHandler settingHandler = (PigeonErrors.SettingHandler) target;
            ArrayList arrayList7 = new ArrayList();
            ArrayList args = (ArrayList) call;
            Number number7 = (Number) args.get(0);
            Boolean bool2 = (Boolean) args.get(1);
            try {
                WebStorageHost webStorageHost = (WebStorageHost) settingHandler;
                WebStorageHost.Holder holder = (WebStorageHost.Holder) webStorageHost.instances.get(number7 == null ? null : Long.valueOf(number7.longValue()));
                Objects.requireNonNull(holder);
                holder.enabled = bool2;
                arrayList7.add(0, null);
            } catch (Throwable th7) {
                arrayList7 = PigeonErrors.wrap(th7);
            }
            result.reply(arrayList7);
        } else {
            PigeonErrors.DeleteHandler deleteHandler = (PigeonErrors.DeleteHandler) target;
            ArrayList arrayList8 = new ArrayList();
            Number number8 = (Number) ((ArrayList) call).get(0);
            try {
                WebStorage webStorage = (WebStorage) ((WebStorageApi) deleteHandler).instances.get(number8 == null ? null : Long.valueOf(number8.longValue()));
                Objects.requireNonNull(webStorage);
                webStorage.deleteAllData();
                arrayList8.add(0, null);
            } catch (Throwable th8) {
                arrayList8 = PigeonErrors.wrap(th8);
            }
            result.reply(arrayList8);
        }
    }

    @Override
    public void onAnalyticsAvailable(DeferredProvider deferredProvider) {
        AnalyticsProvider provider = (AnalyticsProvider) target;
        Logger logger = Logger.instance;
        logger.log("AnalyticsConnector now available.");
        AnalyticsHandle analyticsHandle = (AnalyticsHandle) deferredProvider.get();
        AnalyticsReceiver receiver = new AnalyticsReceiver(analyticsHandle);
        AnalyticsHandle.Registration registration = analyticsHandle.register();
        // On a null registration, register is tried exactly once more, and the warning is logged
        // only if that retry succeeds.
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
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
            // Pending listeners are copied and both fields swapped under the provider lock, so
            // code locking the provider never sees them half set.
            synchronized (provider) {
                for (AnalyticsListener listener : (ArrayList<AnalyticsListener>) provider.pendingListeners) {
                    config.add(listener);
                }
                provider.breadcrumbSource = config;
                provider.eventLogger = timeout;
            }
            return;
        }
        // Reached only when both register attempts returned null.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public void onPositionChanged(PositionError position) {
        ((MethodCalls.PositionSink) target).error(null, position.toString(), position.describe());
    }

    @Override
    public void onComplete(Task task) {
        // Kinds 0 to 7 complete an AuthPigeon reply; failures go through TaskFailures.forward
        // except for kind 6.
        if (kind == 0) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            HashMap<Integer, AuthClient> clients = AuthBase.clients;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 1) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            HashMap<Integer, AuthClient> clients = AuthBase.clients;
            if (task.isSuccessful()) {
                reply.success(AuthMapper.toPigeon((CredentialResult) task.getResult()));
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 2) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            HashMap<Integer, AuthClient> clients = AuthBase.clients;
            if (task.isSuccessful()) {
                reply.success(null);
            } else {
                TaskFailures.forward(task, reply);
            }
        } else if (kind == 3) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            HashMap<Integer, AuthClient> clients = AuthBase.clients;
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
                // This one message maps to the fixed code NO_SUCH_PROVIDER; every other error goes
                // through AuthErrors.
                reply.error(error.getMessage().contains("User was not linked to an account with the given provider.") ? new AuthPigeon.Failure((String) null, "NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.") : AuthErrors.toFailure(error));
            }
        } else if (kind == 7) {
            AuthPigeon.Reply reply = (AuthPigeon.Reply) target;
            HashMap apps = AuthStateStore.apps;
            if (task.isSuccessful()) {
                FactorSession session = (FactorSession) task.getResult();
                String uuid = UUID.randomUUID().toString();
                // The session is kept under a random UUID, and only that id goes back to the
                // caller.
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
            // Every kind above 7 is the sign-out path; pending and its session must be set, or
            // requireNonNull throws.
            SignOutHost.Reply reply = (SignOutHost.Reply) target;
            if (task.isSuccessful()) {
                SignInMessages.Session session = reply.pending.session;
                Objects.requireNonNull(session);
                session.finish();
                // Pending is cleared only on success; on failure it stays set.
                reply.pending = null;
            } else {
                reply.fail("status", "Failed to signout.");
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        ExecutorService executor = ExecutorHolder.executor;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public void onFailure(Exception exc) {
        PositionListener listener = (PositionListener) target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        // A null listener still gets the error logged but receives no callback.
        if (listener != null) {
            listener.onPositionChanged(PositionError.errorWhileAcquiringPosition);
        }
    }

    @Override
    public ListenerRegistry createBatchSlots(int offset, ShapeEvent payload, int[] requestIdRange) {
        BatchSupport.Listener listener = (BatchSupport.Listener) target;
        Cache<Integer> ordering = BatchSupport.ordering;
        ResultBuilder.Factory factory = ResultBuilder.factory;
        ResultBuilder.Builder b = new ResultBuilder.Builder<>();
        for (int i = 0; i < payload.count; i++) {
            b.add(new BatchSupport.Slot(offset, payload, i, listener, requestIdRange[i]));
        }
        return b.build();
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
