/*
 * Implements many callback interfaces in one class and picks each method's behaviour from the
 * integer kind given with a target object at construction. A kind number means something only
 * within one method, so 0 selects the toggle handler in onMessage but the sign-in result in
 * onComplete. Each branch casts target to the type it expects, which means a kind paired with the
 * wrong target fails with a cast error only when the callback fires. Message handlers read a list
 * argument, call the host API and reply with a one-element list on success or a wrapped error list
 * on failure. Some branches chain: the multi-factor handler finishes its reply through a new
 * instance of kind 6.
 */
package unnamed

import adapters.ReplyAdapter
import adapters.VoidReplyAdapter
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.webkit.JsResult
import android.webkit.WebStorage
import authimpl.UserImpl
import authsdk.ActionCodeCheck
import authsdk.AuthSettings
import authsdk.AuthUser
import authsdk.EmailChangeInfo
import authsdk.FactorManager
import authsdk.QueryResult
import authsdk.ReloadContinuation
import authsdk.SignInResult
import bundles.BundleForwarder
import callbacks.ResultCallback
import channel.EventStream
import channel.MessageChannel
import channel.MessageReply
import checks.Checks
import clustering.ClusterController
import clusters.ClusterGroup
import clusters.MarkerCluster
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import common.MathUtil
import common.PluginBinding
import components.DeferredValue
import components.ValueProvider
import crashlytics.NativeComponent
import crashlytics.NativeComponentProxy
import errors.AppException
import extractor.BinarySeeker
import extractor.StreamMetadata
import firebaseauth.AuthErrors
import firebaseauth.AuthMessages
import firebaseauth.AuthProvider
import firebaseauth.AuthStateStore
import firebaseauth.AuthTaskCallback
import firebaseauth.MultiFactorReply
import firebaseauth.PigeonParser
import firebaseauth.UserReply
import firebasecore.AuthHost
import firebasecore.CoreMessages
import geolocation.ErrorCallback
import geolocation.ErrorCode
import googlemaps.ChannelReply
import googlemaps.ClusterTapHandler
import googlemaps.EmptyResult
import googlemaps.MapsConverter
import googlemaps.MapsMessages
import googlemaps.MarkerItem
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch
import lazyvalues.LazyValue
import lifecycle.BundleListener
import locationservice.PositionListener
import locationservice.ServiceStatusHandler
import locationservice.StatusListener
import locationsettings.SettingsResponse
import locationsettings.SettingsResult
import maps.MapMarker
import pathprovider.PathMessages
import pathprovider.PathProviderImpl
import player.PlaybackHost
import player.PlayerEvent
import pluginbinding.PluginHost
import rendering.ClusterView
import rollouts.RolloutsRegistrar
import runnables.TaskRunnable
import suppliers.ValueFactory
import webview.AssetManagerHostApiImpl
import webview.AssetManagerWrapper
import webview.CookieManagerHostApiImpl
import webview.CookieReply
import webview.EventSink
import webview.HttpAuthHandlerHostApiImpl
import webview.InstanceManager
import webview.RemoveCookiesCallback
import webview.WebStorageHostApiImpl
import webview.WebViewApi

/**
 * Shared callback for many interfaces; [kind] selects the behaviour and [target] is the object it works on.
 */
class MultiCallback(target: Any?, kind: Int) :
    MessageChannel.MessageHandler, PluginBinding.Event, BinarySeeker.TimestampConverter, ErrorCallback,
    OnSuccessListener<Any?>, LazyValue.Initializer,
    BundleListener, DeferredValue.Handler, Continuation<Any?, Any?>, ClusterController.ClusterTapListener,
    MessageChannel.Reply, WebViewApi.CallbackApi.Reply,
    InstanceManager.Listener, OnCompleteListener<Any?> {
    /**
     * Object every callback acts on; its runtime type must match what the chosen kind casts it to.
     */
    @JvmField
    val target: Any?
    @JvmField
    val kind: Int

    /**
     * Both fields are set once here and never change, so one instance keeps one behaviour for its
     * whole life.
     */
    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Both reply interfaces share onResult, so kinds 19, 22 and 23 and the JavaScript dialog case
     * behave the same whichever interface calls them.
     */
    override fun reply(value: Any?) = onResult(value)

    /**
     * Kinds 19, 22 and 23 ignore the incoming value and pass null on to their adapters.
     */
    override fun onResult(value: Any?) {
        when (this.kind) {
            19 -> (this.target as ReplyAdapter).onResult(null)
            22 -> (this.target as VoidReplyAdapter).onResult(null)
            23 -> (this.target as ResultCallback).onResult(null)
            else -> {
                // Any other kind treats the value as a dialog answer: true confirms the JavaScript
                // result and false cancels it, and a null value fails the Boolean cast.
                val jsResult = this.target as JsResult
                val confirmed = value as Boolean
                if (confirmed) {
                    jsResult.confirm()
                } else {
                    jsResult.cancel()
                }
            }
        }
    }

    /**
     * Turns a time in microseconds into a sample index, multiplying before dividing so that
     * precision is not lost. For example, 2,000,000 µs at 44,100 samples per second gives 88,200,
     * which is then clamped to 49,999 if the stream has 50,000 samples.
     */
    override fun scaleAndClamp(timeUs: Long): Long {
        val metadata = this.target as StreamMetadata
        return MathUtil.clamp(timeUs * metadata.sampleRate / 1000000, 0, metadata.totalSamples - 1)
    }

    /**
     * Kind 8 installs a native component and logs first; any other kind registers the rollouts
     * subscriber and logs afterwards.
     */
    override fun onComponentReady(provider: ValueProvider<*>) {
        when (this.kind) {
            8 -> {
                val proxy = this.target as NativeComponentProxy
                // This is written only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Crashlytics native component now available.",
                        null
                    )
                }
                // The provider's value may be null, and it is stored as it is into the proxy's
                // holder.
                proxy.component.set(provider.get() as NativeComponent?)
            }

            else -> {
                (provider.get() as RolloutsRegistrar).register()
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Registering RemoteConfig Rollouts subscriber",
                        null
                    )
                }
            }
        }
    }

    /**
     * Every branch takes its arguments by position from the message list and ends with exactly one
     * call to reply, either directly or through a wrapper reply object.
     */
    override fun onMessage(message: Any?, reply: MessageReply) {
        when (this.kind) {
            0 -> {
                val handler = this.target as ToggleHandler
                // The message must be a list whose first element is a ToggleMessage; a success
                // reply is the list [null].
                val first = (message as List<Any?>)[0]
                val toggleMessage = first as ToggleMessage
                var list: List<Any?>
                try {
                    handler.toggle(toggleMessage)
                    list = listOf(null)
                } catch (e: Throwable) {
                    list = MessageErrors.wrapError(e)
                }
                reply.reply(list)
            }

            // Looks up the signed-in user by app name, reloads it asynchronously and answers
            // through an AuthTaskCallback of kind 9 once the task chain completes.
            13 -> {
                val api = this.target as AuthMessages.UserApi
                val list = ArrayList<Any?>()
                val appName = (message as ArrayList<Any?>)[0] as String?
                val userReply = UserReply(list, reply)
                val user = AuthStateStore.users.get(appName) as AuthUser?
                Checks.checkNotNull(user)
                val userImpl = user as UserImpl
                val instance = FirebaseAuth.getInstance(userImpl.appHolder.getApp())
                instance.e.zza(userImpl, instance.k).continueWithTask(
                    ReloadContinuation(
                        instance
                    )
                ).addOnCompleteListener(AuthTaskCallback(userReply, 9))
            }

            // Updates the settings for the named app synchronously and then replies with [null].
            14 -> {
                val api = this.target as AuthMessages.SettingsApi
                val list = ArrayList<Any?>()
                val args = message as ArrayList<Any?>
                val appName = args[0] as String?
                val value = args[1] as String?
                (AuthProvider.settings.get(appName) as AuthSettings).update(value)
                list.add(0, null)
                reply.reply(list)
            }

            // Unenrolls a second factor. If the factor manager cannot be obtained, the error goes
            // straight to the reply and no task is started.
            15 -> {
                val api = this.target as AuthMessages.MultiFactorApi
                val list = ArrayList<Any?>()
                val args = message as ArrayList<Any?>
                val app = args[0] as AuthMessages.AppInfo?
                val factorUid = args[1] as String?
                val multiFactorReply = MultiFactorReply(list, reply)
                val factorManager: FactorManager
                try {
                    factorManager = AuthStateStore.getMultiFactor(app)
                } catch (e: AppException) {
                    multiFactorReply.error(AuthErrors.fromException(e))
                    return
                }
                // The completion goes to a new instance of kind 6, which sends success(null) or
                // reports the task failure through multiFactorReply.
                factorManager.unenroll(factorUid).addOnCompleteListener(MultiCallback(multiFactorReply, 6))
            }

            // App initialization runs on the shared cached thread pool, and TaskRunnable completes
            // source when it is done.
            16 -> {
                val api = this.target as CoreMessages.CoreHostApi
                val list = ArrayList<Any?>()
                val args = message as ArrayList<Any?>
                val appName = args[0] as String?
                val options = args[1] as CoreMessages.AppOptions?
                val initReply = CoreMessages.CoreHostApi.InitReply(list, reply)
                val host = api as AuthHost
                val source = TaskCompletionSource<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(TaskRunnable(host, options, appName, source, 2))
                // Links the source task to initReply so that the reply is sent when the background
                // work finishes; a listener added after completion still fires.
                AuthHost.forward(source, initReply)
            }

            17 -> {
                val api = this.target as PathMessages.PathHostApi
                var list = ArrayList<Any?>()
                try {
                    // Replies with the path of the cache directory, or with a wrapped error if
                    // reading it throws.
                    list.add(0, (api as PathProviderImpl).context.getCacheDir().path)
                } catch (e: Throwable) {
                    list = PathMessages.wrapError(e)
                }
                reply.reply(list)
            }

            // Clears every cookie of the identified cookie manager; the answer arrives
            // asynchronously through RemoveCookiesCallback and not in this method.
            18 -> {
                val api = this.target as WebViewApi.CookieManagerHostApi
                val list = ArrayList<Any?>()
                val number = (message as ArrayList<Any?>)[0] as Number?
                val cookieReply = CookieReply(list, reply)
                // A null number gives a null identifier.
                val identifier: Long? = if (number != null) number.toLong() else null
                val impl = api as CookieManagerHostApiImpl
                impl.getCookieManager(identifier).removeAllCookies(RemoveCookiesCallback(cookieReply))
            }

            // Resolves an asset name to its file path through the plugin binding's assets.
            20 -> {
                val api = this.target as WebViewApi.AssetManagerHostApi
                var list = ArrayList<Any?>()
                val name = (message as ArrayList<Any?>)[0] as String?
                try {
                    list.add(
                        0,
                        (((api as AssetManagerHostApiImpl).assetManager as AssetManagerWrapper.BindingAssetManager)
                            .binding as PluginHost.Binding).assets.getAssetFilePath(name)
                    )
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            // Replies with the handler's answer about whether stored HTTP auth credentials should
            // be used for the identified handler.
            21 -> {
                val api = this.target as WebViewApi.HttpAuthHandlerHostApi
                var list = ArrayList<Any?>()
                val number = (message as ArrayList<Any?>)[0] as Number?
                try {
                    val identifier: Long? = if (number != null) number.toLong() else null
                    list.add(0, (api as HttpAuthHandlerHostApiImpl).getHandler(identifier).useHttpAuthUsernamePassword())
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }

            // Registers the process-wide WebStorage instance under the given identifier.
            24 -> {
                val storageApi = this.target as WebViewApi.WebStorageHostApi
                var list = ArrayList<Any?>()
                val number = (message as ArrayList<Any?>)[0] as Number?
                var error: Throwable? = null
                // Any throwable from converting the identifier or registering the instance is kept
                // in error so that one reply is still sent; the labelled returns skip the steps
                // that follow.
                run {
                    val identifier: Long?
                    if (number == null) {
                        identifier = null
                    } else {
                        try {
                            identifier = number.toLong()
                        } catch (e: Throwable) {
                            error = e
                            return@run
                        }
                    }
                    try {
                        val impl = storageApi as WebStorageHostApiImpl
                        val manager = impl.instanceManager
                        manager.addInstance(WebStorage.getInstance(), identifier)
                        list.add(0, null)
                        return@run
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Without an error the reply is [null]; with one, the list is replaced by the
                // wrapped error before replying.
                val caught = error
                if (caught != null) {
                    list = WebViewApi.wrapError(caught)
                }
                reply.reply(list)
            }

            else -> {
                // For the remaining kind, the first argument identifies a settings instance and
                // the second is the enabled flag passed to setEnabled.
                val api = this.target as WebViewApi.SettingsHostApi
                var list = ArrayList<Any?>()
                val args = message as ArrayList<Any?>
                val number = args[0] as Number?
                val enabled = args[1] as Boolean?
                try {
                    val identifier: Long? = if (number == null) {
                        null
                    } else {
                        number.toLong()
                    }
                    (api as EventSink).setEnabled(identifier, enabled)
                    list.add(0, null)
                } catch (e: Throwable) {
                    list = WebViewApi.wrapError(e)
                }
                reply.reply(list)
            }
        }
    }

    /**
     * Each authentication kind either sends a converted task result to an AuthMessages.Result or
     * reports the task's failure to it; the remaining kind reports whether location services can
     * be used.
     */
    override fun onComplete(task: Task<Any?>) {
        // Read once because both failure paths of the location branch send this same error code
        // and description.
        val locationServicesDisabled = ErrorCode.locationServicesDisabled
        // 0 means no mapped operation in kind 2 and not usable in the location branch.
        var operationCode = 0
        var email: String? = null
        when (this.kind) {
            0, 1 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    result.success(PigeonParser.parseSignInResult(task.result as SignInResult))
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            // Converts an action-code check into an operation code plus the email data it carries.
            2 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    val check = task.result as ActionCodeCheck
                    val operation = check.operation()
                    // Maps the SDK's operation value to the message's operation code
                    operationCode = when (operation) {
                        0 -> 2
                        1 -> 3
                        2 -> 4
                        4 -> 5
                        5 -> 6
                        6 -> 7
                        else -> operationCode
                    }
                    val info = check.info()
                    val previousEmail: String?
                    if (info != null && operation == 1 || operation == 0) {
                        email = info.email()
                        previousEmail = null
                    } else if (operation != 2 && operation != 5) {
                        previousEmail = null
                    } else {
                        Objects.requireNonNull(info)
                        val changeInfo = info as EmailChangeInfo
                        email = changeInfo.email
                        previousEmail = changeInfo.previousEmail()
                    }
                    val data = AuthMessages.ActionCodeData()
                    data.email = email
                    data.previousEmail = previousEmail
                    val codeResult = AuthMessages.ActionCodeResult()
                    // An operation code left at 0 throws here after a successful task, so result
                    // gets no reply from this branch.
                    if (operationCode != 0) {
                        codeResult.operation = operationCode
                        codeResult.data = data
                        result.success(codeResult)
                    } else {
                        throw IllegalStateException("Nonnull field \"operation\" is null.")
                    }
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            // Replies with the values list of the query result.
            3 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    result.success((task.result as QueryResult).getValues())
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            4 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    result.success(null)
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            // Sends the parsed sign-in result, the same as kinds 0 and 1.
            5 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    result.success(PigeonParser.parseSignInResult(task.result as SignInResult))
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            6 -> {
                val result = this.target as AuthMessages.Result
                if (task.isSuccessful) {
                    result.success(null)
                } else {
                    TaskErrors.reportFailure(task, result)
                }
            }

            else -> {
                // A failed settings check and a null response both send the
                // location-services-disabled error to the sink instead of a status.
                val listener = this.target as StatusListener
                if (!task.isSuccessful) {
                    (listener as ServiceStatusHandler).sink.error(
                        null, locationServicesDisabled.toString(), locationServicesDisabled.toDescription()
                    )
                    return
                }
                val response = task.result as SettingsResponse?
                if (response != null) {
                    val states = (response.result as SettingsResult).states
                    // Missing states count as unusable. Either provider being usable sends true;
                    // only when neither is usable is false sent.
                    val gpsUsable = if (states != null && states.gpsUsable) 1 else 0
                    val networkUsable = if (states != null && states.networkUsable) 1 else 0
                    val usable = if (gpsUsable != 0 || networkUsable != 0) 1 else operationCode
                    (listener as ServiceStatusHandler).sendStatus(usable != 0)
                } else (listener as ServiceStatusHandler).sink.error(
                    null, locationServicesDisabled.toString(), locationServicesDisabled.toDescription()
                )
            }
        }
    }

    /**
     * Continuation used to relay a task's outcome; it always returns null, so the next task in the
     * chain carries no value.
     */
    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            10 -> {
                val latch = this.target as CountDownLatch
                // Kind 10 releases a waiting thread whether the task succeeded or failed.
                latch.countDown()
                return null
            }

            else -> {
                val source = this.target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // trySet leaves an already completed source unchanged instead of throwing, and
                    // a failed task without an exception leaves the source incomplete.
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                }
                return null
            }
        }
    }

    /**
     * Forwards a cluster tap to the platform callback channel, but only when a tap listener is set
     * and the cluster has at least one item.
     */
    override fun onClusterTap(marker: MapMarker): Boolean {
        val view = this.target as ClusterView
        val tapCallback: ClusterGroup.TapCallback? = view.tapListener
        if (tapCallback != null) {
            // The cluster manager id comes from the first item; items of one cluster are taken to
            // share it.
            val cluster = view.markerClusters.lookup(marker) as MarkerCluster
            val handler = tapCallback as ClusterTapHandler
            if (cluster.size() > 0) {
                val clusterManagerId =
                    (cluster.items().toArray<MarkerItem?>(arrayOfNulls<MarkerItem>(0)) as Array<out MarkerItem>)[0].clusterManagerId
                val callbackApi = handler.callbackApi
                val platformCluster = MapsConverter.clusterToPlatform(clusterManagerId, cluster)
                val emptyResult = EmptyResult()
                // The channel name is the fixed callback name with the API's suffix appended, so
                // it matches the one that instance listens on.
                val channelName = DeviceUtils.builderOf("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onClusterTap")
                    .append(callbackApi.messageChannelSuffix).toString()
                MessageChannel<Any?>(callbackApi.binaryMessenger, channelName, MapsMessages.MapsCodec.INSTANCE, null).send(
                    ArrayList<Any?>(Collections.singletonList(platformCluster)),
                    ChannelReply(emptyResult, channelName, 3)
                )
            }
        }
        // Returns false in every case, including when the tap was forwarded.
        return false
    }

    /**
     * Each call asks the factory to create a value; nothing is kept in this object.
     */
    override fun getResult(): Any? {
        return (this.target as ValueFactory<*>).create()
    }

    /**
     * Passes the saved state, which may be null, unchanged to the forwarder's delegate.
     */
    override fun onCreate(bundle: Bundle?) {
        (this.target as BundleForwarder).delegate.onCreate(bundle)
    }

    /**
     * Sends the error code's string form as the code and its description as the message, with the
     * first argument left null.
     */
    override fun onError(code: ErrorCode) {
        (this.target as EventStream.Sink).error(null, code.toString(), code.toDescription())
    }

    /**
     * Delivers the one event held in target to each listener it is invoked with.
     */
    override fun invoke(listener: Any?) {
        val event = this.target as PlayerEvent
        (listener as PlaybackHost.Listener).onEvent(event)
    }

    /**
     * The success value is cast to a nullable Location, so a task that succeeds without a position
     * passes null to onPosition.
     */
    override fun onSuccess(value: Any?) {
        (this.target as PositionListener).onPosition(value as Location?)
    }
}
