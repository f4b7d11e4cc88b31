// Stand-in for the media3 RTSP client: session state, request sending and response handling.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import b1.ParserException;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import u1.RtspRequest;
import u1.RtspSessionTiming;

public final class RtspClient {
    /** Receives session info, failures and playback events. */
    public final RtspMediaPeriod.InternalListener sessionInfoListener;
    public final String userAgent;
    /** Sent requests waiting for their response, by CSeq. */
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public final MessageSender messageSender;
    /** The session uri, without user info. */
    public Uri uri;
    public final RtspMessageChannel messageChannel;
    /** Credentials from the uri; null when it has none. */
    public RtspAuthUserInfo rtspAuthUserInfo;
    public String sessionId;
    /** Session timeout in ms. */
    public long sessionTimeoutMs = 60_000;
    public KeepAlive keepAliveMonitor;
    public RtspAuthInfo rtspAuthenticationInfo;
    /** RTSP state: -1 uninitialised, 0 init, 1 ready, 2 playing. */
    public int rtspState = -1;
    /** Whether an authorisation challenge has been answered. */
    public boolean receivedAuthorizationRequest;
    /** Tracks waiting for SETUP, in order. */
    public final ArrayDeque<Track> setups = new ArrayDeque<>();
    /** A position to play from after a pause, in µs; UNSET when none. */
    public long pendingSeekUs = RtspSessionTiming.UNSET;
    private final boolean debug;
    private boolean timelinePublished;

    public RtspClient(RtspMediaPeriod.InternalListener listener, String userAgent, Uri uri, RtspMessageChannel channel, boolean debug) {
        this.sessionInfoListener = listener;
        this.userAgent = userAgent;
        this.uri = RtspMessageUtil.removeUserInfo(uri);
        this.rtspAuthUserInfo = RtspMessageUtil.parseUserInfo(uri);
        this.messageChannel = channel;
        this.debug = debug;
        this.messageSender = new MessageSender(this);
    }

    /** Reports an error: a playback error once the timeline is out, else a failed timeline request. */
    public static void dispatchRtspError(RtspClient client, RtspMediaSource.RtspPlaybackException error) {
        if (client.timelinePublished) {
            client.sessionInfoListener.playbackError(error);
        } else {
            client.sessionInfoListener.onSessionTimelineRequestFailed(error.getMessage() == null ? "" : error.getMessage(), error);
        }
    }

    /** Logs a message when debug logging is on. */
    public static void maybeLogMessage(RtspClient client, List lines) {
        if (client.debug) {
            Log.d("RtspClient", Joiner.on("\n").join(lines));
        }
    }

    /** Sends SETUP for the next waiting track, or reports that setup is complete. */
    public void continueSetupRtspTrack() {
        Track track = setups.poll();
        if (track == null) {
            sessionInfoListener.setupCompleted();
            return;
        }
        rtspState = 0;
        messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(10, sessionId, Collections.singletonMap("Transport", track.transport), track.uri));
    }

    /** A track to set up, with its Transport header. */
    public static final class Track {
        public final Uri uri;
        public final String transport;

        public Track(Uri uri, String transport) {
            this.uri = uri;
            this.transport = transport;
        }
    }

    /** Handles the server's messages (kind 9 tasks of ResponseDispatchTask). */
    public static final class MessageListener {
        private static final List<String> ENCODINGS = List.of("AC3", "AMR", "AMR-WB", "H263-1998",
                "H263-2000", "H264", "H265", "L8", "L16", "MP4A-LATM", "MP4V-ES", "MPEG4-GENERIC", "OPUS",
                "PCMA", "PCMU", "VP8", "VP9");
        public final RtspClient client;

        public MessageListener(RtspClient client) {
            this.client = client;
        }

        /** DESCRIBE answered: publishes the timing and the playable tracks. */
        public void onDescribeResponseReceived(u1.RtspDescribeResponse response) {
            RtspSessionTiming timing = RtspSessionTiming.DEFAULT;
            String range = response.sessionDescription.attributes.get("range");
            if (range != null) {
                try {
                    timing = RtspSessionTiming.parseTiming(range);
                } catch (ParserException e) {
                    client.sessionInfoListener.onSessionTimelineRequestFailed("SDP format error.", e);
                    return;
                }
            }
            String contentBase = response.headers.get("Content-Base");
            Uri base = contentBase != null ? Uri.parse(contentBase) : client.uri;
            List<Uri> tracks = new ArrayList<>();
            for (u1.SessionDescription.Media media : response.sessionDescription.media) {
                String rtpmap = media.attributes.get("rtpmap");
                String encoding = rtpmap == null ? "" : rtpmap.replaceFirst("^\\d+\\s+", "").split("/")[0];
                if (ENCODINGS.contains(encoding.toUpperCase(java.util.Locale.US))) {
                    String control = media.attributes.get("control");
                    Uri uri = control == null || control.equals("*") ? base : Uri.parse(control);
                    tracks.add(uri.isAbsolute() ? uri : Uri.withAppendedPath(base, control));
                }
            }
            if (tracks.isEmpty()) {
                client.sessionInfoListener.onSessionTimelineRequestFailed("No playable track.", null);
                return;
            }
            client.sessionInfoListener.timelineUpdated(timing, tracks);
            client.timelinePublished = true;
        }

        /** PAUSE answered: ready again; plays from a pending seek position. */
        public void onPauseResponseReceived() {
            Preconditions.checkState(client.rtspState == 2);
            client.rtspState = 1;
            if (client.pendingSeekUs != RtspSessionTiming.UNSET) {
                String range = e1.Util.formatInvariant("npt=%.3f-", client.pendingSeekUs / 1_000_000.0);
                client.messageSender.sendRequest(client.messageSender.getRequestWithCommonHeaders(6, client.sessionId, Collections.singletonMap("Range", range), client.uri));
            }
        }

        /** PLAY answered: playing, with keep-alive started. */
        public void onPlayResponseReceived(u1.RtspPlayResponse response) {
            Preconditions.checkState(client.rtspState == 1 || client.rtspState == 2);
            client.rtspState = 2;
            if (client.keepAliveMonitor == null) {
                client.keepAliveMonitor = client.new KeepAlive(client.sessionTimeoutMs / 2);
                client.keepAliveMonitor.start();
            }
            client.pendingSeekUs = RtspSessionTiming.UNSET;
            client.sessionInfoListener.playbackStarted(response.sessionTiming.startTimeMs * 1000, response.trackTimingList);
        }
    }

    /** Builds, numbers and sends requests. */
    public static final class MessageSender {
        public final RtspClient client;
        /** The next CSeq. */
        public int cseq;
        private RtspRequest last;

        MessageSender(RtspClient client) {
            this.client = client;
        }

        /** A request with the common headers (User-Agent, CSeq, Session, Authorization) and extra ones. */
        public RtspRequest getRequestWithCommonHeaders(int method, String sessionId, Map additionalHeaders, Uri uri) {
            RtspHeaders.Builder headers = new RtspHeaders.Builder(client.userAgent, cseq++, sessionId);
            if (client.rtspAuthenticationInfo != null) {
                try {
                    headers.add("Authorization", client.rtspAuthenticationInfo.header(client.rtspAuthUserInfo, uri, method));
                } catch (ParserException e) {
                    RtspClient.dispatchRtspError(client, new RtspMediaSource.RtspPlaybackException(e));
                }
            }
            for (Object entry : additionalHeaders.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                headers.add((String) header.getKey(), (String) header.getValue());
            }
            return new RtspRequest(uri, method, new RtspHeaders(headers), "");
        }

        /** Re-sends the last request with new common headers. */
        public void retryLastRequest() {
            Preconditions.checkState(last != null);
            Map<String, String> headers = new java.util.LinkedHashMap<>();
            for (Object name : last.headers.namesAndValues.keySet()) {
                if (!List.of("CSeq", "User-Agent", "Session", "Authorization").contains(name)) {
                    headers.put((String) name, last.headers.get((String) name));
                }
            }
            sendRequest(getRequestWithCommonHeaders(last.method, client.sessionId, headers, last.uri));
        }

        /** Sends a request and waits for its response under its CSeq. */
        public void sendRequest(RtspRequest request) {
            int requestCseq = Integer.parseInt(request.headers.get("CSeq"));
            Preconditions.checkState(client.pendingRequests.get(requestCseq) == null);
            client.pendingRequests.put(requestCseq, request);
            ImmutableList.Builder<String> lines = new ImmutableList.Builder<>();
            lines.add(RtspMessageUtil.toMethodString(request.method) + " " + request.uri + " RTSP/1.0");
            for (String name : request.headers.namesAndValues.keySet()) {
                ImmutableList<String> values = request.headers.namesAndValues.get(name);
                for (int i = 0; i < values.size(); i++) {
                    lines.add(name + ": " + values.get(i));
                }
            }
            lines.add("");
            lines.add(request.messageBody);
            List message = lines.build();
            RtspClient.maybeLogMessage(client, message);
            client.messageChannel.send(message);
            last = request;
        }
    }

    /** Sends OPTIONS every interval to keep the session alive. */
    public final class KeepAlive implements Runnable {
        private final long intervalMs;
        private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

        KeepAlive(long intervalMs) {
            this.intervalMs = intervalMs;
        }

        void start() {
            handler.postDelayed(this, intervalMs);
        }

        @Override
        public void run() {
            messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(4, sessionId, ImmutableMap.of(), uri));
            handler.postDelayed(this, intervalMs);
        }
    }
}
