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
    public final RtspMediaPeriod.InternalListener a_5;
    public final String c;
    /** Sent requests waiting for their response, by CSeq. */
    public final SparseArray<RtspRequest> o = new SparseArray<>();
    public final MessageSender p;
    /** The session uri, without user info. */
    public Uri q;
    public final RtspMessageChannel r;
    /** Credentials from the uri; null when it has none. */
    public RtspAuthUserInfo s;
    public String t;
    /** Session timeout in ms. */
    public long u = 60_000;
    public KeepAlive v;
    public RtspAuthInfo w;
    /** RTSP state: -1 uninitialised, 0 init, 1 ready, 2 playing. */
    public int x = -1;
    /** Whether an authorisation challenge has been answered. */
    public boolean z;
    /** Tracks waiting for SETUP, in order. */
    public final ArrayDeque<Track> setups = new ArrayDeque<>();
    /** A position to play from after a pause, in µs; UNSET when none. */
    public long pendingSeekUs = RtspSessionTiming.UNSET;
    private final boolean debug;
    private boolean timelinePublished;

    public RtspClient(RtspMediaPeriod.InternalListener listener, String userAgent, Uri uri, RtspMessageChannel channel, boolean debug) {
        a_5 = listener;
        c = userAgent;
        q = RtspMessageUtil.f(uri);
        s = RtspMessageUtil.d(uri);
        r = channel;
        this.debug = debug;
        p = new MessageSender(this);
    }

    /** Reports an error: a playback error once the timeline is out, else a failed timeline request. */
    public static void b(RtspClient client, RtspMediaSource.RtspPlaybackException error) {
        if (client.timelinePublished) {
            client.a_5.playbackError(error);
        } else {
            client.a_5.c(error.getMessage() == null ? "" : error.getMessage(), error);
        }
    }

    /** Logs a message when debug logging is on. */
    public static void c(RtspClient client, List lines) {
        if (client.debug) {
            Log.d("RtspClient", Joiner.on("\n").join(lines));
        }
    }

    /** Sends SETUP for the next waiting track, or reports that setup is complete. */
    public void d() {
        Track track = setups.poll();
        if (track == null) {
            a_5.setupCompleted();
            return;
        }
        x = 0;
        p.c(p.a(10, t, Collections.singletonMap("Transport", track.transport), track.uri));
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
        public final RtspClient this$0;

        public MessageListener(RtspClient this$0) {
            this.this$0 = this$0;
        }

        /** DESCRIBE answered: publishes the timing and the playable tracks. */
        public void a(u1.RtspDescribeResponse response) {
            RtspSessionTiming timing = RtspSessionTiming.c;
            String range = response.c.attributes.get("range");
            if (range != null) {
                try {
                    timing = RtspSessionTiming.a(range);
                } catch (ParserException e) {
                    this$0.a_5.c("SDP format error.", e);
                    return;
                }
            }
            String contentBase = response.a.b("Content-Base");
            Uri base = contentBase != null ? Uri.parse(contentBase) : this$0.q;
            List<Uri> tracks = new ArrayList<>();
            for (u1.SessionDescription.Media media : response.c.media) {
                String rtpmap = media.attributes.get("rtpmap");
                String encoding = rtpmap == null ? "" : rtpmap.replaceFirst("^\\d+\\s+", "").split("/")[0];
                if (ENCODINGS.contains(encoding.toUpperCase(java.util.Locale.US))) {
                    String control = media.attributes.get("control");
                    Uri uri = control == null || control.equals("*") ? base : Uri.parse(control);
                    tracks.add(uri.isAbsolute() ? uri : Uri.withAppendedPath(base, control));
                }
            }
            if (tracks.isEmpty()) {
                this$0.a_5.c("No playable track.", null);
                return;
            }
            this$0.a_5.timelineUpdated(timing, tracks);
            this$0.timelinePublished = true;
        }

        /** PAUSE answered: ready again; plays from a pending seek position. */
        public void b() {
            Preconditions.checkState(this$0.x == 2);
            this$0.x = 1;
            if (this$0.pendingSeekUs != RtspSessionTiming.UNSET) {
                String range = e1.Util.formatInvariant("npt=%.3f-", this$0.pendingSeekUs / 1_000_000.0);
                this$0.p.c(this$0.p.a(6, this$0.t, Collections.singletonMap("Range", range), this$0.q));
            }
        }

        /** PLAY answered: playing, with keep-alive started. */
        public void c(u1.RtspPlayResponse response) {
            Preconditions.checkState(this$0.x == 1 || this$0.x == 2);
            this$0.x = 2;
            if (this$0.v == null) {
                this$0.v = this$0.new KeepAlive(this$0.u / 2);
                this$0.v.start();
            }
            this$0.pendingSeekUs = RtspSessionTiming.UNSET;
            this$0.a_5.playbackStarted(response.a.a * 1000, response.b);
        }
    }

    /** Builds, numbers and sends requests. */
    public static final class MessageSender {
        public final RtspClient this$0;
        /** The next CSeq. */
        public int a_5;
        private RtspRequest last;

        MessageSender(RtspClient this$0) {
            this.this$0 = this$0;
        }

        /** A request with the common headers (User-Agent, CSeq, Session, Authorization) and extra ones. */
        public RtspRequest a(int method, String sessionId, Map additionalHeaders, Uri uri) {
            RtspHeaders.Builder headers = new RtspHeaders.Builder(this$0.c, a_5++, sessionId);
            if (this$0.w != null) {
                try {
                    headers.c("Authorization", this$0.w.header(this$0.s, uri, method));
                } catch (ParserException e) {
                    RtspClient.b(this$0, new RtspMediaSource.RtspPlaybackException(e));
                }
            }
            for (Object entry : additionalHeaders.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                headers.c((String) header.getKey(), (String) header.getValue());
            }
            return new RtspRequest(uri, method, new RtspHeaders(headers), "");
        }

        /** Re-sends the last request with new common headers. */
        public void b() {
            Preconditions.checkState(last != null);
            Map<String, String> headers = new java.util.LinkedHashMap<>();
            for (Object name : last.c.a_5.keySet()) {
                if (!List.of("CSeq", "User-Agent", "Session", "Authorization").contains(name)) {
                    headers.put((String) name, last.c.b((String) name));
                }
            }
            c(a(last.b, this$0.t, headers, last.a));
        }

        /** Sends a request and waits for its response under its CSeq. */
        public void c(RtspRequest request) {
            int cseq = Integer.parseInt(request.c.b("CSeq"));
            Preconditions.checkState(this$0.o.get(cseq) == null);
            this$0.o.put(cseq, request);
            ImmutableList.Builder<String> lines = new ImmutableList.Builder<>();
            lines.add(RtspMessageUtil.g(request.b) + " " + request.a + " RTSP/1.0");
            for (String name : request.c.a_5.keySet()) {
                ImmutableList<String> values = request.c.a_5.get(name);
                for (int i = 0; i < values.size(); i++) {
                    lines.add(name + ": " + values.get(i));
                }
            }
            lines.add("");
            lines.add(request.d);
            List message = lines.build();
            RtspClient.c(this$0, message);
            this$0.r.c(message);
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
            p.c(p.a(4, t, ImmutableMap.of(), q));
            handler.postDelayed(this, intervalMs);
        }
    }
}
