/*
 * Routes many unrelated callbacks through one object: the constructor fixes an integer `type` and
 * a `target`, and each interface method either always does one thing or switches on `type` to
 * decide what to cast `target` (and its argument) to. Any `type` not listed in a switch falls to
 * that switch's default branch. The message-channel handlers share one shape: they unpack a
 * positional argument list, call the host, and send a reply list that holds either the result at
 * index 0 or a wrapped error. Other branches cover database work, session event encoding and
 * bridging task results. The caller must pair each `type` with a `target` of the class that branch
 * casts to, or the cast throws ClassCastException.
 */
package app.wrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import webview.InstanceManagerHost;
import webview.JavaScriptChannelHost;
import webview.WebViewClientHost;

// One callback object for many call sites; "type" selects which behaviour runs against "target".
public final class MultiCallback
        implements listeners.PluginBinding.Event, listeners.ValueConsumer, sync.SyncGuard.Section,
        persistence.EventStore.StoreFunction, inject.HandlerTarget, com.google.android.gms.tasks.Continuation,
        transport.PayloadTransformer, mapsdk.MapCallbacks.Listener, channel.MessageBus.ReplyHandler,
        signin.BackgroundRunner.Callback, channel.MessageBus.MessageHandler,
        com.google.android.gms.tasks.OnCompleteListener {

    /**
     * Selects the branch inside each switching method; it is final, so one instance always runs
     * the same behaviour, e.g. type 7 in onMessage runs the default WebViewClient branch.
     */
    public final int type;
    /**
     * Cast to a different class in every branch, so its runtime class must match what the chosen
     * `type` expects.
     */
    public final Object target;

    /**
     * Type 24 reads the target as a PendingReply and every other type as a QueuedReply; either way
     * the reply is null and `data` is never forwarded.
     */
    @Override
    public void resolve(Object data) {
        switch (type) {
            case 24:
                ((reply.ReplyCallback) ((webview.PendingReply) target)).onReply(null);
                break;
            default:
                ((reply.ReplyCallback) ((webview.QueuedReply) target)).onReply(null);
                break;
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (type) {
            case 9: {
                persistence.EventStore self = (persistence.EventStore) target;
                SQLiteDatabase db = (SQLiteDatabase) arg;
                self.getClass();
                // Dropped-event rows are deleted before the upload time is stamped, so the stored
                // time marks the point after which the counters start again from empty.
                db.compileStatement("DELETE FROM log_event_dropped").execute();

                long nowMs = self.clock.getTime();
                // The clock value is concatenated straight into the SQL text, e.g. a time of 1000
                // gives "...last_metrics_upload_ms=1000".
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + nowMs).execute();

                return null;
            }

            case 10: {
                // Groups cursor rows into the caller's map, keyed by column 0, with one entry per
                // row built from columns 1 and 2; e.g. rows (5,a,x), (5,b,y), (7,a,x) give key 5
                // two entries and key 7 one.
                Map<Long, Set<persistence.EventStore.MetadataEntry>> map =
                        (Map<Long, Set<persistence.EventStore.MetadataEntry>>) target;
                Cursor c = (Cursor) arg;

                // Reads from the cursor's current position to its end and leaves the cursor open;
                // closing it is up to the caller.
                while (c.moveToNext()) {
                    long key = c.getLong(0);
                    Set<persistence.EventStore.MetadataEntry> set = map.get(key);
                    // The set is created the first time a key is seen and stored in the map, so
                    // later rows with the same key add to it.
                    if (set == null) {
                        set = new HashSet<>();
                        map.put(key, set);
                    }
                    set.add(new persistence.EventStore.MetadataEntry(c.getString(1), c.getString(2)));
                }

                return null;
            }

            default: {
                sessions.EventLogger self = (sessions.EventLogger) target;
                sessions.SessionEvent value = (sessions.SessionEvent) arg;

                self.getClass();
                // The event is encoded to a string, logged at debug level, and returned as UTF-8
                // bytes.
                String sessionEventString = sessions.SessionEventCodec.ENCODER.encode(value);
                // Throws if the encoder returns null, before anything is logged.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessionEventString,
                        "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event: " + sessionEventString);
                byte[] bytes = sessionEventString.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes,
                        "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
        }
    }

    @Override
    public void onMessage(Object message, channel.ReplySink reply) {
        // Only the renderer branch assigns this.
        int mode;
        switch (type) {
            case 15: {
                auth.AuthMessages.ResolverApi self = (auth.AuthMessages.ResolverApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                String providerId = (String) args.get(0);
                auth.AuthMessages.PhoneCredentialData credentialData = (auth.AuthMessages.PhoneCredentialData) args.get(1);
                String assertionId = (String) args.get(2);
                auth.ResolverReply callback = new auth.ResolverReply(wrapped, reply);
                ((auth.AuthStateStore) self).getClass();
                // Resolvers are kept in a static map keyed by provider id; an unknown id gets an
                // immediate "Resolver not found" error reply and no task is started.
                account.SignInResolver resolver = (account.SignInResolver) auth.AuthStateStore.resolvers.get(providerId);
                if (resolver == null) {
                    callback.error(auth.ErrorMapper.wrap(new Exception("Resolver not found")));
                } else {
                    account.FactorAssertion assertion;
                    // Phone credential data takes priority; only when it is null is a stored
                    // assertion looked up by `assertionId`.
                    if (credentialData != null) {
                        account.PhoneCredential credential = account.PhoneCredential.create(
                                credentialData.credentialId,
                                credentialData.credentialSecret
                        );
                        assertion = new account.PhoneFactorAssertion(credential);
                    } else {
                        assertion = (account.FactorAssertion) auth.AuthStateStore.assertions.get(assertionId);
                    }
                    // The reply is sent later, when the resolve task completes and the listener
                    // forwards its outcome to `callback`.
                    resolver.resolveSignIn(assertion).addOnCompleteListener(new auth.TaskListener(callback, 5));
                }
                return;
            }

            case 16: {
                auth.AuthMessages.TotpApi self = (auth.AuthMessages.TotpApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                String secretId = (String) args.get(0);
                String accountName = (String) args.get(1);
                String issuer = (String) args.get(2);
                ((auth.TotpHost) self).getClass();
                account.TotpKey secret = (account.TotpKey) auth.AuthProvider.secrets.get(secretId);
                // A custom QR URL needs both account name and issuer; if either is null the
                // secret's default URL is used.
                Object url = (accountName != null && issuer != null)
                        ? secret.qrCodeUrlFor(accountName, issuer)
                        : secret.defaultQrCodeUrl();
                wrapped.add(0, url);
                // Unlike the task-based branches, this replies synchronously with the URL at index
                // 0.
                reply.send(wrapped);
                return;
            }

            case 17: {
                auth.AuthMessages.SessionApi self = (auth.AuthMessages.SessionApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                auth.AuthMessages.AppData app = (auth.AuthMessages.AppData) args.get(0);
                auth.SessionReply callback = new auth.SessionReply(wrapped, reply);
                ((auth.AuthStateStore) self).getClass();
                account.MultiFactorHandle multiFactor;
                // With no signed-in user the error goes back at once and no session task is
                // started.
                try {
                    multiFactor = auth.AuthStateStore.getMultiFactor(app);
                } catch (errors.NoSignedInUserException e) {
                    callback.error(e);
                    return;
                }
                multiFactor.getSession().addOnCompleteListener(new unnamed.FirebaseDispatcher(callback, 7));
                return;
            }

            case 18: {
                core.AuthHost.HostApi self = (core.AuthHost.HostApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                String appName = (String) args.get(0);
                core.AuthHost.HostApi.ReplyCallback callback = new core.AuthHost.HostApi.ReplyCallback(wrapped, reply);
                ((core.HostApiImpl) self).getClass();
                TaskCompletionSource task = new TaskCompletionSource<>();
                // The lookup runs on the shared cached thread pool; forwardResult ties the task to
                // `callback`, so the reply arrives when the background work completes the task.
                FlutterFirebasePlugin.cachedThreadPool.execute(new runner.IndexedRunnable(13, appName, task));
                core.HostApiImpl.forwardResult(task, callback);
                return;
            }

            case 19: {
                maps.MapsMessages.InitializerApi self = (maps.MapsMessages.InitializerApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                maps.MapsMessages.RendererType rendererType = (maps.MapsMessages.RendererType) args.get(0);
                maps.InitializerReply callback = new maps.InitializerReply(wrapped, reply);
                maps.RendererInitializer renderer = (maps.RendererInitializer) self;
                // Either an earlier completed initialization or a reply still pending rejects the
                // call; `pendingReply` is static, so the guard spans all initializer instances.
                if (renderer.initialized || maps.RendererInitializer.pendingReply != null) {
                    callback.error(new maps.MapsMessages.ApiError(null, "Renderer already initialized",
                            "Renderer initialization called multiple times"));
                } else {
                    // Stored before initialize is called, so a second request arriving before
                    // completion is rejected by the check above.
                    maps.RendererInitializer.pendingReply = callback;
                    // Maps the renderer type to the SDK mode: null gives 0, ordinal 0 gives 1,
                    // ordinal 1 gives 2, any later ordinal gives 0.
                    if (rendererType != null && rendererType.ordinal() != 0) {
                        if (rendererType.ordinal() == 1) {
                            mode = 2;
                        } else {
                            mode = 0;
                        }
                    } else if (rendererType != null) {
                        mode = 1;
                    } else {
                        mode = 0;
                    }

                    mapsdk.SdkInitializer.initialize(renderer.context, mode, renderer);
                }
                return;
            }

            case 21: {
                webview.WebViewMessages.CookieManagerApi self = (webview.WebViewMessages.CookieManagerApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                // The identifier may arrive as any Number subtype; longValue turns, e.g., an
                // Integer 3 into Long 3, and null stays null.
                Number identifierArg = (Number) args.get(0);
                String url = (String) args.get(1);
                String valueArg = (String) args.get(2);
                // Every Throwable, including a failed cast or lookup, becomes a wrapped error, so
                // a reply is sent on every path.
                try {
                    Long identifierLong = (identifierArg == null) ? null : identifierArg.longValue();
                    ((webview.CookieManagerHost) self).getCookieManager(identifierLong).setCookie(url, valueArg);
                    // A null at index 0 tells the other side the call succeeded with no value.
                    wrapped.add(0, null);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }

            case 22: {
                webview.WebViewMessages.CustomViewCallbackApi self =
                        (webview.WebViewMessages.CustomViewCallbackApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Number identifierArg = (Number) args.get(0);
                try {
                    Long identifierLong = (identifierArg == null) ? null : identifierArg.longValue();
                    webview.CustomViewCallbackHost apiImpl = (webview.CustomViewCallbackHost) self;
                    android.webkit.WebChromeClient.CustomViewCallback instance =
                            (android.webkit.WebChromeClient.CustomViewCallback) apiImpl.instanceRegistry.getInstance(identifierLong);
                    // An identifier with no registered instance throws here, and the catch below
                    // turns it into an error reply.
                    Objects.requireNonNull(instance);
                    instance.onCustomViewHidden();
                    wrapped.add(0, null);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }

            case 23: {
                webview.WebViewMessages.AssetApi self = (webview.WebViewMessages.AssetApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                String pathArg = (String) args.get(0);
                try {
                    webview.AssetHost apiImpl = (webview.AssetHost) self;
                    apiImpl.getClass();
                    List<String> output;
                    try {
                        String[] list = apiImpl.assetLookup.assetManager.list(pathArg);
                        // A null listing is returned as an empty list, so the reply always holds a
                        // list on success.
                        if (list == null) {
                            output = new ArrayList<>();
                        } else {
                            output = Arrays.asList(list);
                        }
                    } catch (IOException e) {
                        // The IOException is rethrown unchecked with only its message, and the
                        // outer catch wraps it as an error reply.
                        throw new RuntimeException(e.getMessage());
                    }
                    wrapped.add(0, output);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }

            case 25: {
                webview.WebViewMessages.InstanceManagerApi self = (webview.WebViewMessages.InstanceManagerApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                    webview.InstanceRegistry instanceManager =
                            ((webview.WebViewRegistrar) ((InstanceManagerHost) self).registrar).instanceRegistry;
                    // All four registry collections are cleared together, so no identifier is left
                    // pointing at an instance or reference that has been dropped.
                    instanceManager.identifiers.clear();
                    instanceManager.weakInstances.clear();
                    instanceManager.strongInstances.clear();
                    instanceManager.references.clear();
                    wrapped.add(0, null);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }

            case 26: {
                webview.WebViewMessages.JavaScriptChannelApi self = (webview.WebViewMessages.JavaScriptChannelApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Number identifierArg = (Number) args.get(0);
                String javaScriptChannelNameArg = (String) args.get(1);
                try {
                    Long identifierLong = (identifierArg == null) ? null : identifierArg.longValue();
                    JavaScriptChannelHost host = (JavaScriptChannelHost) self;
                    host.creator.getClass();
                    webview.JavaScriptChannelFlutterApi flutterApi = host.flutterApi;
                    android.os.Handler platformThreadHandler = host.handler;
                    // The channel is built from the host's Flutter API and handler, then
                    // registered under the caller's identifier.
                    webview.JavaScriptChannel channel = new webview.JavaScriptChannel(
                            flutterApi,
                            javaScriptChannelNameArg,
                            platformThreadHandler
                    );
                    host.instanceRegistry.addInstance(channel, identifierLong);
                    wrapped.add(0, null);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }

            default: {
                // Creates a new client implementation bound to the host's Flutter API and
                // registers it under the given identifier.
                webview.WebViewMessages.WebViewClientApi self = (webview.WebViewMessages.WebViewClientApi) target;
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Number identifierArg = (Number) args.get(0);
                try {
                    Long identifierLong = (identifierArg == null) ? null : identifierArg.longValue();
                    WebViewClientHost host = (WebViewClientHost) self;
                    host.creator.getClass();
                    webview.WebViewClientFlutterApi flutterApi = host.flutterApi;
                    WebViewClientHost.ClientImpl newInstance = new WebViewClientHost.ClientImpl(flutterApi);
                    host.instanceRegistry.addInstance(newInstance, identifierLong);
                    wrapped.add(0, null);
                } catch (Throwable exception) {
                    wrapped = webview.WebViewMessages.wrapError(exception);
                }
                reply.send(wrapped);
                return;
            }
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        switch (type) {
            case 0: {
                // Passes the task's result or exception through unchanged.
                core.AuthHost.TaskResult self = (core.AuthHost.TaskResult) target;
                if (task.isSuccessful()) {
                    self.success(task.getResult());
                } else {
                    self.error(task.getException());
                }
                break;
            }
            case 1: {
                channel.MethodCalls.CallResult self = (channel.MethodCalls.CallResult) target;
                if (task.isSuccessful()) {
                    self.success(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failure with no exception still gets a message, so the error call never
                    // receives a null message.
                    String errorMessage = exception != null
                            ? exception.getMessage()
                            : "An unknown error occurred";
                    self.error(null, "firebase_crashlytics", errorMessage);
                }
                break;
            }
            default: {
                signin.SignInController.Delegate self = (signin.SignInController.Delegate) target;
                self.getClass();
                if (task.isSuccessful()) {
                    // Success completes the pending request, then clears it so a later request can
                    // be stored; requireNonNull throws if no request was pending.
                    signin.SignInMessages.Completion completion = self.pendingRequest.completion;
                    Objects.requireNonNull(completion);
                    completion.success();
                    self.pendingRequest = null;
                } else {
                    // On failure the error is reported through the delegate and `pendingRequest`
                    // is not cleared here.
                    self.reportError("status", "Failed to disconnect.");
                }
                break;
            }
        }
    }

    /**
     * Argument order is target first, type second, the reverse of the field order.
     */
    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores `type`; each value is cast to a ResultItem and added to the target collector.
     */
    @Override
    public void accept(Object value) {
        ((results.ResultBuilder.Collector) target).add((model.ResultItem) value);
    }

    @Override
    public void handleResult(future.ResultFuture result) {
        signin.SignInMessages.Completion self = (signin.SignInMessages.Completion) target;
        try {
            // Success is reported only after get returns without throwing.
            result.get();
            self.success();
        } catch (ExecutionException e) {
            // The execution failure is reported by its cause's message, or a null message when
            // there is no cause.
            Throwable cause = e.getCause();
            self.error(new signin.SignInMessages.RequestError(
                    "exception",
                    cause == null ? null : cause.getMessage()
            ));
        } catch (InterruptedException e) {
            self.error(new signin.SignInMessages.RequestError(
                    "exception",
                    e.getMessage()
            ));
            // Restores the interrupt flag after reporting, so code further up the thread can still
            // see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onEvent(inject.EventHandler handler) {
        deferred.DeferredValue deferredValue = (deferred.DeferredValue) target;
        // The check and the delegate call run under the target's lock, so code that locks the same
        // object sees a consistent state.
        synchronized (deferredValue) {
            // While the delegate is still an EmptySource the handler is also kept in `pending`;
            // the delegate is called in either case.
            if (deferredValue.delegate instanceof inject.EmptySource) {
                deferredValue.pending.add(handler);
            }
            deferredValue.delegate.onEvent(handler);
        }
    }

    @Override
    public Object execute() {
        switch (type) {
            case 6: {
                persistence.StoreOperation operation = (persistence.StoreOperation) target;
                // Type 6 just runs the stored operation and returns its result.
                return operation.perform();
            }

            default: {
                scheduler.WorkInitializer self = (scheduler.WorkInitializer) target;
                // Loads every stored delivery context and hands each to the scheduler with the
                // fixed value 1; returns null.
                Iterator<runtime.DeliveryContext> contexts = self.store.loadContexts().iterator();
                while (contexts.hasNext()) {
                    runtime.DeliveryContext context = contexts.next();
                    self.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onUpdate(state.StateUpdate update) {
        ((updates.UpdateObserver) target).getClass();
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Copies the finished task's outcome into the target completion source and always returns
        // null.
        TaskCompletionSource source = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
            return null;
        }
        if (task.getException() != null) {
            source.setException(task.getException());
            return null;
        }
        // A task that neither succeeded nor carries an exception leaves the source unresolved.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Types 1 to 3 deliver something to the listener passed as `obj`; every other type only
        // casts `obj` and does nothing else.
        switch (type) {
            case 1: {
                playback.EventData self = (playback.EventData) target;
                playback.EventSink.Listener listener = (playback.EventSink.Listener) obj;
                listener.onData(self);
                break;
            }

            case 2: {
                player.Constants.Forwarder self = (player.Constants.Forwarder) target;
                playback.EventSink.Listener listener = (playback.EventSink.Listener) obj;
                // The owner's current value is read when the callback runs, not when this object
                // was built.
                listener.onValue(self.owner.currentValue);
                break;
            }

            case 3: {
                playback.EventDetail self = (playback.EventDetail) target;
                playback.EventSink.Listener listener = (playback.EventSink.Listener) obj;
                listener.onDetail(self);
                break;
            }

            default: {
                render.DrawTarget v = (render.DrawTarget) obj;
                break;
            }
        }
    }
}
