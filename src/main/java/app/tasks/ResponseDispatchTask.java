package app.tasks;

import a7.LazySet;

import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.rtsp.RtspAuthInfo;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil;

import b1.ParserException;

import b7.FutureCompleter;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import e1.Util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k1.AudioSink;

import kotlin.jvm.internal.Intrinsics;

import o1.HlsMediaPeriod;
import o1.HlsSampleStreamWrapper;

import u0.SpecialEffectsController;

import u1.RtspRequest;
import u1.RtspSessionTiming;

/**
 * Runs one of several unrelated actions chosen by kind. The expected types of target and payload
 * depend on kind, and a mismatched pair fails with ClassCastException inside run().
 */
public final class ResponseDispatchTask implements Runnable {

    /** Identifies which behaviour {@link #run()} should execute. */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is checked here. The casts in run() are the only validation of target and payload.
     */
    public ResponseDispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                SpecialEffectsController controller = (SpecialEffectsController) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                // The operation is removed from both the pending and the running list in one step.
                controller.pendingOperations.remove(operation);
                controller.runningOperations.remove(operation);
                return;
            }
            case 3: {
                String tag = (String) payload;
                v0.Violation violation = (v0.Violation) target;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The log is written before the throw, so the tag is recorded even though the
                // throw ends this task on the running thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                throw violation;
            }
            case 4: {
                k1.AudioRendererEventListener.EventDispatcher holder = (k1.AudioRendererEventListener.EventDispatcher) target;
                i1.DecoderCounters counters = (i1.DecoderCounters) payload;
                // Kinds 4, 5 and 6 only forward the payload to holder.listener on whichever thread
                // runs this task.
                holder.listener.onAudioEnabled(counters);
                return;
            }
            case 5: {
                k1.AudioRendererEventListener.EventDispatcher holder = (k1.AudioRendererEventListener.EventDispatcher) target;
                String decoderName = (String) payload;
                holder.listener.onAudioDecoderReleased(decoderName);
                return;
            }
            case 6: {
                k1.AudioRendererEventListener.EventDispatcher holder = (k1.AudioRendererEventListener.EventDispatcher) target;
                AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) payload;
                holder.listener.onAudioTrackReleased(config);
                return;
            }
            case 7: {
                n1.DrmSessionEventListener.EventDispatcher dispatcher = (n1.DrmSessionEventListener.EventDispatcher) target;
                ((n1.DrmSessionEventListener) payload).S(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            }
            case 8: {
                HlsSampleStreamWrapper wrapper = (HlsSampleStreamWrapper) target;
                o1.HlsMediaChunk chunk = (o1.HlsMediaChunk) payload;
                HlsMediaPeriod.SampleStreamWrapperCallback callback = (HlsMediaPeriod.SampleStreamWrapperCallback) wrapper.callback;
                callback.period.playlistTracker.refreshPlaylist(chunk.playlistUrl);
                return;
            }
            case 9: {
                androidx.media3.exoplayer.rtsp.RtspClient.MessageListener listener = (androidx.media3.exoplayer.rtsp.RtspClient.MessageListener) target;
                List lines = (List) payload;
                // The raw lines are passed to RtspClient.maybeLogMessage before any parsing, so
                // that call sees every message, including ones that later fail a check.
                androidx.media3.exoplayer.rtsp.RtspClient.maybeLogMessage(listener.client, lines);
                Pattern statusLine = RtspMessageUtil.STATUS_LINE_PATTERN;
                // Only the first line picks the branch. An empty list throws
                // IndexOutOfBoundsException here.
                if (statusLine.matcher((CharSequence) lines.get(0)).matches()) {
                    // A response to one of the client's own requests.
                    Matcher statusMatcher = statusLine.matcher((CharSequence) lines.get(0));
                    Preconditions.checkArgument(statusMatcher.matches());
                    String statusCodeText = statusMatcher.group(1);
                    statusCodeText.getClass();
                    // Group 1 becomes the status code compared below with 200, 401, 461, 301 and
                    // 302. Non-numeric text throws NumberFormatException, which is not caught
                    // below.
                    int statusCode = Integer.parseInt(statusCodeText);
                    // Headers are the lines between the first line and the first blank one, and
                    // the body is everything after that blank line. With [status, "CSeq: 3", "",
                    // body], blankLine is 2, the headers are element 1 and the body starts at 3. A
                    // missing blank line gives -1, which the check rejects.
                    int blankLine = lines.indexOf("");
                    Preconditions.checkArgument(blankLine > 0);
                    List headerLines = lines.subList(1, blankLine);
                    androidx.media3.exoplayer.rtsp.RtspHeaders.Builder headersBuilder = new androidx.media3.exoplayer.rtsp.RtspHeaders.Builder();
                    headersBuilder.addAll(headerLines);
                    androidx.media3.exoplayer.rtsp.RtspHeaders headers = new androidx.media3.exoplayer.rtsp.RtspHeaders(headersBuilder);
                    String body = Joiner.on(RtspMessageUtil.CRLF).join(lines.subList(blankLine + 1, lines.size()));
                    // CSeq matches the response to a pending request. A missing CSeq throws
                    // NullPointerException, and a CSeq with no entry drops the response without
                    // any report.
                    String cseqText = headers.get("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    RtspRequest request = listener.client.pendingRequests.get(cseq);
                    if (request != null) {
                        // The entry is removed before handling, so each CSeq is processed once
                        // even if handling fails below.
                        listener.client.pendingRequests.remove(cseq);
                        int method = request.method;
                        Exception failure;
                        try {
                            if (statusCode != 200) {
                                if (statusCode == 401) {
                                    androidx.media3.exoplayer.rtsp.RtspClient client = listener.client;
                                    // Only the first 401 triggers a retry, and only while
                                    // rtspAuthUserInfo is set. receivedAuthorizationRequest is set
                                    // after that retry, so any later 401 takes the failure path
                                    // below.
                                    if (client.rtspAuthUserInfo != null && !client.receivedAuthorizationRequest) {
                                        ImmutableList challenges = headers.namesAndValues.get(androidx.media3.exoplayer.rtsp.RtspHeaders.convertToStandardHeaderName("WWW-Authenticate"));
                                        if (challenges.isEmpty()) {
                                            throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // The loop keeps the first DIGEST challenge. If none
                                        // matches, rtspAuthenticationInfo ends up holding the last
                                        // one.
                                        for (int index = 0; index < challenges.size(); index++) {
                                            listener.client.rtspAuthenticationInfo = RtspMessageUtil.parseWwwAuthenticateHeader((String) challenges.get(index));
                                            if (listener.client.rtspAuthenticationInfo.authenticationMechanism == RtspAuthInfo.DIGEST) {
                                                break;
                                            }
                                        }
                                        listener.client.messageSender.retryLastRequest();
                                        listener.client.receivedAuthorizationRequest = true;
                                        return;
                                    }
                                    androidx.media3.exoplayer.rtsp.RtspClient.dispatchRtspError(client,
                                            new RtspMediaSource.RtspPlaybackException(RtspMessageUtil.toMethodString(method) + " " + statusCode));
                                    return;
                                }
                                // A 461 to a kind-10 request whose Transport lacks "TCP" yields
                                // RtspUdpUnsupportedTransportException, and every other 461 yields
                                // RtspPlaybackException. A 461 to a request sent without Transport
                                // throws NullPointerException, which is not caught here.
                                if (statusCode == 461) {
                                    String failureMessage = RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                    String transport = request.headers.get("Transport");
                                    transport.getClass();
                                    androidx.media3.exoplayer.rtsp.RtspClient client = listener.client;
                                    boolean udpUnsupported = method == 10 && !transport.contains("TCP");
                                    androidx.media3.exoplayer.rtsp.RtspClient.dispatchRtspError(client,
                                            udpUnsupported ? new RtspMediaSource.RtspUdpUnsupportedTransportException(failureMessage)
                                                    : new RtspMediaSource.RtspPlaybackException(failureMessage));
                                    return;
                                } else {
                                    // Every other non-200 code that is not a redirect fails with
                                    // RtspPlaybackException, using the text from
                                    // RtspMessageUtil.toMethodString(method) followed by the code.
                                    if (statusCode != 301 && statusCode != 302) {
                                        androidx.media3.exoplayer.rtsp.RtspClient.dispatchRtspError(listener.client,
                                                new RtspMediaSource.RtspPlaybackException(RtspMessageUtil.toMethodString(method) + " " + statusCode));
                                        return;
                                    }
                                    androidx.media3.exoplayer.rtsp.RtspClient client = listener.client;
                                    // rtspState is reset to 0 unless it is -1, which is left
                                    // unchanged.
                                    if (client.rtspState != -1) {
                                        client.rtspState = 0;
                                    }
                                    String location = headers.get("Location");
                                    if (location == null) {
                                        ((androidx.media3.exoplayer.rtsp.RtspMediaPeriod.InternalListener) listener.client.sessionInfoListener)
                                                .onSessionTimelineRequestFailed("Redirection without new location.", null);
                                        return;
                                    }
                                    // uri and rtspAuthUserInfo are rebuilt from the Location URI
                                    // before a kind-2 request is sent to the new uri.
                                    Uri locationUri = Uri.parse(location);
                                    listener.client.uri = RtspMessageUtil.removeUserInfo(locationUri);
                                    listener.client.rtspAuthUserInfo = RtspMessageUtil.parseUserInfo(locationUri);
                                    androidx.media3.exoplayer.rtsp.RtspClient.MessageSender sender = client.messageSender;
                                    sender.getClass();
                                    sender.sendRequest(sender.getRequestWithCommonHeaders(2, client.sessionId, ImmutableMap.of(), client.uri));
                                    return;
                                }
                            } else {
                                // On 200, the action depends on the request kind. Kinds 1, 3, 7,
                                // 8, 9, 11 and 12 need nothing, and an unknown kind throws
                                // IllegalStateException, which escapes the catch below.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        listener.onDescribeResponseReceived(new u1.RtspDescribeResponse(headers, statusCode, u1.SessionDescriptionParser.parse(body)));
                                        return;
                                    case 4: {
                                        ImmutableList publicMethods = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(headers.get("Public")));
                                        // Once keepAliveMonitor is set, later replies of this kind
                                        // are ignored.
                                        if (listener.client.keepAliveMonitor != null) {
                                            return;
                                        }
                                        // An empty method list counts like one that contains 2, so
                                        // kind 2 is still requested.
                                        boolean describeSupported = publicMethods.isEmpty() || publicMethods.contains(Integer.valueOf(2));
                                        if (describeSupported) {
                                            androidx.media3.exoplayer.rtsp.RtspClient client = listener.client;
                                            androidx.media3.exoplayer.rtsp.RtspClient.MessageSender sender = client.messageSender;
                                            sender.getClass();
                                            sender.sendRequest(sender.getRequestWithCommonHeaders(2, client.sessionId, ImmutableMap.of(), client.uri));
                                        } else {
                                            ((androidx.media3.exoplayer.rtsp.RtspMediaPeriod.InternalListener) listener.client.sessionInfoListener)
                                                    .onSessionTimelineRequestFailed("DESCRIBE not supported.", null);
                                        }
                                        return;
                                    }
                                    case 5:
                                        listener.onPauseResponseReceived();
                                        return;
                                    case 6: {
                                        String rangeHeader = headers.get("Range");
                                        // A missing Range falls back to RtspSessionTiming.DEFAULT.
                                        // A missing RTP-Info, or a ParserException thrown while
                                        // reading it, gives the empty list instead of failing.
                                        RtspSessionTiming timing = rangeHeader == null ? RtspSessionTiming.DEFAULT : RtspSessionTiming.parseTiming(rangeHeader);
                                        ImmutableList trackTimings;
                                        try {
                                            String rtpInfo = headers.get("RTP-Info");
                                            if (rtpInfo == null) {
                                                trackTimings = ImmutableList.of();
                                            } else {
                                                trackTimings = u1.RtspTrackTiming.parseTrackTiming(listener.client.uri, rtpInfo);
                                            }
                                        } catch (ParserException e) {
                                            trackTimings = ImmutableList.of();
                                        }
                                        listener.onPlayResponseReceived(new u1.RtspPlayResponse(timing, trackTimings));
                                        return;
                                    }
                                    case 10: {
                                        String sessionHeader = headers.get("Session");
                                        String transportHeader = headers.get("Transport");
                                        // Both headers are required. A missing one throws
                                        // ParserException, which is caught below and reported as
                                        // RtspPlaybackException.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                        }
                                        RtspMessageUtil.RtspSessionHeader sessionInfo = RtspMessageUtil.parseSessionHeader(sessionHeader);
                                        // rtspState must not be -1 here. sessionId and
                                        // sessionTimeoutMs are assigned before
                                        // continueSetupRtspTrack() runs, so it sees the new values.
                                        boolean initialized = listener.client.rtspState != -1;
                                        Preconditions.checkState(initialized);
                                        androidx.media3.exoplayer.rtsp.RtspClient client = listener.client;
                                        client.rtspState = 1;
                                        client.sessionId = sessionInfo.sessionId;
                                        client.sessionTimeoutMs = sessionInfo.timeoutMs;
                                        client.continueSetupRtspTrack();
                                        return;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (ParserException e) {
                            // ParserException and IllegalArgumentException from any branch end
                            // up as one RtspPlaybackException. Other exceptions propagate to the
                            // caller.
                            failure = e;
                        } catch (IllegalArgumentException e) {
                            failure = e;
                        }
                        androidx.media3.exoplayer.rtsp.RtspClient.dispatchRtspError(listener.client, new RtspMediaSource.RtspPlaybackException(failure));
                    }
                } else {
                    // A request from the server: answered with 405 Method Not Allowed.
                    androidx.media3.exoplayer.rtsp.RtspClient.MessageSender sender = listener.client.messageSender;
                    // The request line, headers and body are parsed only for validation and for
                    // CSeq; the parsed method, URI and body are discarded. A malformed request
                    // still throws here, before any reply is built.
                    Matcher requestLine = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                    Preconditions.checkArgument(requestLine.matches());
                    String methodName = requestLine.group(1);
                    methodName.getClass();
                    RtspMessageUtil.parseMethodString(methodName);
                    String uriText = requestLine.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int separator = lines.indexOf("");
                    Preconditions.checkArgument(separator > 0);
                    List headerLines = lines.subList(1, separator);
                    androidx.media3.exoplayer.rtsp.RtspHeaders.Builder requestHeadersBuilder = new androidx.media3.exoplayer.rtsp.RtspHeaders.Builder();
                    requestHeadersBuilder.addAll(headerLines);
                    androidx.media3.exoplayer.rtsp.RtspHeaders requestHeaders = new androidx.media3.exoplayer.rtsp.RtspHeaders(requestHeadersBuilder);
                    Joiner.on(RtspMessageUtil.CRLF).join(lines.subList(separator + 1, lines.size()));
                    String cseqText = requestHeaders.get("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    androidx.media3.exoplayer.rtsp.RtspClient client = sender.client;
                    // The reply headers come from client.userAgent, the request's CSeq and
                    // client.sessionId. The check below requires CSeq to be present in them.
                    androidx.media3.exoplayer.rtsp.RtspHeaders.Builder responseHeadersBuilder =
                            new androidx.media3.exoplayer.rtsp.RtspHeaders.Builder(client.userAgent, cseq, client.sessionId);
                    androidx.media3.exoplayer.rtsp.RtspHeaders responseHeaders = new androidx.media3.exoplayer.rtsp.RtspHeaders(responseHeadersBuilder);
                    Preconditions.checkArgument(responseHeaders.get("CSeq") != null);
                    ImmutableList.Builder responseLines = new ImmutableList.Builder<>();
                    // This produces "RTSP/1.0 405 Method Not Allowed".
                    responseLines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    ImmutableListMultimap headerMap = responseHeaders.namesAndValues;
                    Iterator iterator = headerMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        ImmutableList values = headerMap.get(name);
                        // Each value of a repeated header becomes its own "name: value" line.
                        for (int i = 0; i < values.size(); i++) {
                            responseLines.add(Util.formatInvariant("%s: %s", name, values.get(i)));
                        }
                    }
                    // The first empty entry separates the headers from an empty body, the same
                    // split the parser above applies to incoming messages.
                    responseLines.add("");
                    responseLines.add("");
                    ImmutableList response = responseLines.build();
                    // Outgoing lines pass through RtspClient.maybeLogMessage, just as received ones
                    // do, before messageChannel.send is called.
                    androidx.media3.exoplayer.rtsp.RtspClient.maybeLogMessage(sender.client, response);
                    sender.client.messageChannel.send(response);
                    // cseq only grows. With cseq = 4, a server CSeq of 7 makes it 8, while a CSeq
                    // of 2 leaves it at 4.
                    sender.cseq = Math.max(sender.cseq, cseq + 1);
                }
                return;
            }
            case 10: {
                a9.u_2.m(target);
                throw null;
            }
            case 11: {
                LazySet registry = (LazySet) target;
                w7.Provider provider = (w7.Provider) payload;
                Object value = provider;
                // While actualSet is null, the provider itself is stored in providers. Once
                // actualSet exists, provider.get() is called while the registry lock is held, and
                // the result goes into actualSet.
                synchronized (registry) {
                    Set values;
                    if (registry.actualSet == null) {
                        values = registry.providers;
                    } else {
                        values = registry.actualSet;
                        value = provider.get();
                    }
                    values.add(value);
                }
                return;
            }
            case 12:
                ((u7.b_2) ((Map.Entry) target).getKey()).a();
                return;
            case 13: {
                Runnable task = (Runnable) target;
                b7.CompleterFuture.Completer callback = (b7.CompleterFuture.Completer) payload;
                // The callback receives the exception, and it is then rethrown, so the failure
                // also reaches the thread running this task.
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((FutureCompleter) callback).setException(e);
                    throw e;
                }
            }
            case 14: {
                s8.EntryRegistry registry = (s8.EntryRegistry) target;
                s8.Entry entry = (s8.Entry) payload;
                synchronized (registry) {
                    // The snapshot is taken before entry joins the active entries, so the loop
                    // below revisits only entries that were already there.
                    HashSet snapshot = new HashSet<>(registry.active);
                    registry.waiting.remove(entry);
                    registry.active.add(entry);
                    boolean retained = true;
                    // Retained needs a record, its state and a true isKept(). Otherwise, the
                    // record's key is removed from the pending records when that key is non-null.
                    s8.Record record = entry.record;
                    if (record != null) {
                        s8.RecordState state = record.state;
                        if (!(state != null && ((s8.RetainingState) state).retention.isKept())) {
                            retained = false;
                        }
                    } else {
                        retained = false;
                    }
                    if (!retained) {
                        if ((record != null ? record.key() : null) != null) {
                            registry.pending.remove(record != null ? record.key() : null);
                        }
                    }
                    // The new entry is processed first, then each earlier active entry.
                    registry.process(entry);
                    for (s8.Entry other : (HashSet<s8.Entry>) snapshot) {
                        registry.process(other);
                    }
                }
                return;
            }
            default:
                ((v9.a_2.a_3) target).b((r6.e_2) payload);
                return;
        }
    }

    /**
     * This constructor fixes kind 3, so the pair reaches the case that logs and throws the
     * violation.
     */
    public ResponseDispatchTask(String tag, v0.Violation violation) {
        kind = 3;
        payload = tag;
        target = violation;
    }
}
