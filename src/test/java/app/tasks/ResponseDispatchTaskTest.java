/*
 * Tests ResponseDispatchTask. Most tests use kind 9, which feeds the lines of one RTSP response to
 * an RtspClient's MessageListener; the last tests cover the other kinds, which forward a payload
 * to a listener, controller, set or registry. The RTSP tests share one client that writes requests
 * into the out buffer, and a period listener that records tracks, timings, state and the
 * preparation error. The respond helper first sends a real request so the client has a pending
 * entry under that CSeq. It then clears the buffer, so the helper returns only what the response
 * itself caused the client to send.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMessageChannel;
import androidx.media3.exoplayer.rtsp.RtspClient;
import androidx.media3.exoplayer.rtsp.RtspMediaPeriod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric is needed for Uri parsing and for ShadowLog, which captures android.util.Log output.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseDispatchTaskTest {
    /**
     * Every request the client writes ends up here as text, so tests can compare whole request
     * strings.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Receives everything the client reports: tracks, timing, start position, setupCompleted and
     * the preparationError that failure() reads.
     */
    private final RtspMediaPeriod.InternalListener period = new RtspMediaPeriod.InternalListener();
    /**
     * Not final, so a test can replace it with a client whose URI carries user info. The
     * replacement still writes to the same out buffer and period.
     */
    private RtspClient client = client("rtsp://host/a");

    private RtspClient client(String uri) {
        return new RtspClient(period, "ua", Uri.parse(uri), new RtspMessageChannel(out), false);
    }

    /** Sends a request of method (out is then cleared) and runs the response lines. */
    private String respond(int method, String... lines) {
        // Each send uses the sender's current cseq and then increments it. With cseq set to 3,
        // this request goes out with CSeq 3, which is why the test's response also says CSeq: 3.
        client.messageSender.sendRequest(client.messageSender.getRequestWithCommonHeaders(method, client.sessionId, ImmutableMap.of(), client.uri));
        // Clearing the buffer here discards the request just sent, so the returned string holds
        // only the follow-up request, or "" if there was none.
        out.reset();
        // The lines are the status line, the headers, an empty line that ends the headers, and
        // then any body lines.
        new ResponseDispatchTask(9, new RtspClient.MessageListener(client), Arrays.asList(lines)).run();
        return out.toString();
    }

    private String failure() {
        // Throws a NullPointerException if no preparation error has been recorded.
        return period.preparationError.getMessage();
    }

    @Test
    public void options200SendsDescribeOrFails() {
        client.messageSender.cseq = 3;
        // A 200 to OPTIONS (method 4) whose Public header lists DESCRIBE makes the client send
        // DESCRIBE with the next CSeq. Here that is 4, which leaves cseq at 5 and records pending
        // request 4 as method 2.
        assertEquals("DESCRIBE rtsp://host/a RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 4\r\n\r\n",
                respond(4, "RTSP/1.0 200 OK", "CSeq: 3", "Public: OPTIONS, DESCRIBE", "", ""));
        assertEquals(5, client.messageSender.cseq);
        assertEquals(2, client.pendingRequests.get(4).method);
        // Without a Public header, the client still goes on with DESCRIBE.
        assertTrue(respond(4, "RTSP/1.0 200 OK", "CSeq: 5", "", "").startsWith("DESCRIBE"));
        // Before this call cseq is 7 (OPTIONS 5, DESCRIBE 6), so CSeq: 7 matches. Because Public
        // omits DESCRIBE, nothing is sent and preparation fails.
        assertEquals("", respond(4, "RTSP/1.0 200 OK", "CSeq: 7", "Public: OPTIONS, PLAY", "", ""));
        assertEquals("DESCRIBE not supported.", failure());
    }

    @Test
    public void serverRequestGets405() {
        client.messageSender.cseq = 4;
        client.sessionId = "s1";
        // A line that starts with a method rather than RTSP/1.0 is a request from the server. The
        // client answers it with 405, echoing CSeq 7 and the current Session.
        new ResponseDispatchTask(9, new RtspClient.MessageListener(client),
                Arrays.asList("OPTIONS rtsp://host/a RTSP/1.0", "CSeq: 7", "", "")).run();
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: ua\r\nCSeq: 7\r\nSession: s1\r\n\r\n",
                out.toString());
        // Answering the request sets cseq to the received CSeq plus one, so it goes from 4 to 8.
        assertEquals(8, client.messageSender.cseq);
    }

    @Test
    public void describe200PublishesTracks() {
        // The body's control attribute, track1, is resolved against the base URI to give one
        // track. The range npt=0-30 becomes a stop time of 30 s, that is 30000 ms.
        respond(2, "RTSP/1.0 200 OK", "CSeq: 0", "", "v=0", "a=range:npt=0-30",
                "m=video 0 RTP/AVP 96", "a=rtpmap:96 H264/90000", "a=control:track1");
        assertEquals(Arrays.asList(Uri.parse("rtsp://host/a/track1")), period.tracks);
        assertEquals(30000, period.timing.stopTimeMs);
        // A 200 with an empty body yields no tracks, so preparation fails.
        respond(2, "RTSP/1.0 200 OK", "CSeq: 1", "", "");
        assertEquals("No playable track.", failure());
    }

    @Test
    public void setup200TakesSessionAndTransport() {
        client.rtspState = 0;
        // The Session value before ";" becomes the session id, timeout=30 becomes 30000 ms, the
        // state moves from 0 to 1 and setup is marked complete.
        respond(10, "RTSP/1.0 200 OK", "CSeq: 0", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "", "");
        assertEquals(1, client.rtspState);
        assertEquals("abc", client.sessionId);
        assertEquals(30000, client.sessionTimeoutMs);
        assertTrue(period.setupCompleted);
        // A SETUP 200 without a Transport header fails preparation.
        respond(10, "RTSP/1.0 200 OK", "CSeq: 1", "Session: abc", "", "");
        assertTrue(failure().contains("Missing mandatory session or transport header"));
    }

    @Test
    public void play200TakesRangeAndRtpInfoWithFallbacks() {
        client.rtspState = 1;
        // In the PLAY case (method 6) a 200 moves the state from 1 to 2 and starts the keep-alive
        // monitor. Range npt=10 becomes a start position of 10,000,000 µs, and RTP-Info gives one
        // track timing with sequence number 45102.
        respond(6, "RTSP/1.0 200 OK", "CSeq: 0", "Range: npt=10-20",
                "RTP-Info: url=rtsp://host/a/track1;seq=45102;rtptime=1", "", "");
        assertEquals(2, client.rtspState);
        assertNotNull(client.keepAliveMonitor);
        assertEquals(10_000_000, period.startPositionUs);
        assertEquals(45102, ((u1.RtspTrackTiming) period.trackTimings.get(0)).sequenceNumber);
        // Without Range the start position falls back to 0. An RTP-Info without a url or a numeric
        // seq is dropped, leaving no timings, and no failure is recorded.
        respond(6, "RTSP/1.0 200 OK", "CSeq: 1", "RTP-Info: seq=x", "", "");
        assertEquals(0, period.startPositionUs);
        assertTrue(period.trackTimings.isEmpty());
    }

    @Test
    public void pause200MakesReady() {
        client.rtspState = 2;
        // In the PAUSE case (method 5) a 200 moves the state from 2 back to 1.
        respond(5, "RTSP/1.0 200 OK", "CSeq: 0", "", "");
        assertEquals(1, client.rtspState);
    }

    @Test
    public void unauthorizedRetriesOnceWithChallenge() {
        client = client("rtsp://u:p@host/a");
        // With user info in the URI, a 401 with a Basic challenge makes the client resend OPTIONS
        // with CSeq 1 and an Authorization header. The resent request uses the URI without the
        // user info.
        String retry = respond(4, "RTSP/1.0 401 Unauthorized", "CSeq: 0",
                "WWW-Authenticate: Basic realm=\"r\"", "", "");
        assertTrue(retry, retry.startsWith("OPTIONS rtsp://host/a RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 1\r\n"
                + "Authorization: Basic dTpw\r\n"));
        assertTrue(client.receivedAuthorizationRequest);
        // The retry used CSeq 1, so the next request and this response carry CSeq 2. A second 401
        // after the retry fails with "OPTIONS 401" instead of retrying again.
        respond(4, "RTSP/1.0 401 Unauthorized", "CSeq: 2", "", "");
        assertEquals("OPTIONS 401", failure());
        client = client("rtsp://u:p@host/a");
        // On a fresh client, a 401 without WWW-Authenticate fails at once.
        respond(4, "RTSP/1.0 401 Unauthorized", "CSeq: 0", "", "");
        assertTrue(failure().contains("Missing WWW-Authenticate header"));
    }

    /** Sends SETUP with this Transport and answers it with a 461 that names none. */
    private void setup461(String transport) {
        // The queued track's transport decides how a 461 is reported.
        client.setups.add(new RtspClient.Track(client.uri, transport));
        // Sends SETUP for the queued track, which uses up one CSeq.
        client.continueSetupRtspTrack();
        // cseq - 1 is the CSeq of the SETUP just sent, so the 461 is matched to that request.
        new ResponseDispatchTask(9, new RtspClient.MessageListener(client), Arrays.asList("RTSP/1.0 461 Unsupported Transport",
                "CSeq: " + (client.messageSender.cseq - 1), "", "")).run();
    }

    @Test
    public void unsupportedTransportFailsSetup() {
        setup461("RTP/AVP;unicast");
        // For a UDP transport the 461 failure carries RtspUdpUnsupportedTransportException as its
        // cause, and its message is "SETUP 461".
        assertTrue(period.preparationError.getCause() instanceof RtspMediaSource.RtspUdpUnsupportedTransportException);
        assertEquals("SETUP 461", failure());
        // For a TCP transport the same 461 does not get that UDP cause.
        setup461("RTP/AVP/TCP");
        assertFalse(period.preparationError.getCause() instanceof RtspMediaSource.RtspUdpUnsupportedTransportException);
    }

    @Test
    public void redirectDescribesNewLocation() {
        client.rtspState = 1;
        // A 302 with a Location header makes the client send DESCRIBE to the new location without
        // its user info, reset the state to 0 and take the credentials from the Location.
        String sent = respond(2, "RTSP/1.0 302 Found", "CSeq: 0", "Location: rtsp://v:w@other/b", "", "");
        assertTrue(sent.startsWith("DESCRIBE rtsp://other/b RTSP/1.0"));
        assertEquals(0, client.rtspState);
        assertEquals("v", client.rtspAuthUserInfo.username);
        // The original DESCRIBE used CSeq 0 and the redirected one used 1, so this request and
        // response use CSeq 2. A redirect without Location fails preparation.
        respond(2, "RTSP/1.0 301 Moved", "CSeq: 2", "", "");
        assertEquals("Redirection without new location.", failure());
    }

    @Test
    public void otherCodeFailsAndUnknownCseqIsDropped() {
        // Any other status fails preparation with the method name and the code.
        respond(2, "RTSP/1.0 404 Not Found", "CSeq: 0", "", "");
        assertEquals("DESCRIBE 404", failure());
        period.preparationError = null;
        // A response whose CSeq matches no pending request is dropped: nothing is sent and no
        // error is set.
        assertEquals("", respond(2, "RTSP/1.0 404 Not Found", "CSeq: 9", "", ""));
        assertNull(period.preparationError);
        // The unmatched response leaves the request that was really pending, CSeq 1, in the table.
        assertNotNull(client.pendingRequests.get(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void statusWithoutBlankLineEscapes() {
        // Without the empty line that ends the headers, the IllegalArgumentException escapes run.
        respond(4, "RTSP/1.0 200 OK", "CSeq: 0");
    }

    @Test
    public void kind2RemovesOperationFromBothLists() {
        u0.SpecialEffectsController controller = new u0.SpecialEffectsController();
        u0.SpecialEffectsController.Operation operation = new u0.SpecialEffectsController.Operation();
        controller.pendingOperations.add(operation);
        controller.runningOperations.add(operation);
        // Kind 2 removes the operation from both the pending and the running lists.
        new ResponseDispatchTask(2, controller, operation).run();
        assertTrue(controller.pendingOperations.isEmpty() && controller.runningOperations.isEmpty());
    }

    @Test
    public void kind3LogsAndThrowsViolation() {
        v0.Violation violation = new v0.Violation("v");
        try {
            // This constructor takes a tag and a violation. Running it logs under
            // FragmentStrictMode, naming the tag, and then rethrows the same violation instance.
            new ResponseDispatchTask("tag", violation).run();
            fail();
        } catch (v0.Violation e) {
            assertSame(violation, e);
        }
        assertEquals("Policy violation with PENALTY_DEATH in tag",
                ShadowLog.getLogsForTag("FragmentStrictMode").get(0).msg);
    }

    @Test
    public void kinds4To8ForwardToListeners() {
        List<Object> seen = new ArrayList<>();
        k1.AudioRendererEventListener.EventDispatcher audio = new k1.AudioRendererEventListener.EventDispatcher(null, new k1.AudioRendererEventListener() {
            public void onAudioEnabled(i1.DecoderCounters counters) { seen.add(counters); }
            public void onAudioDecoderReleased(String name) { seen.add(name); }
            public void onAudioTrackReleased(k1.AudioSink.AudioTrackConfig config) { seen.add(config); }
        });
        i1.DecoderCounters counters = new i1.DecoderCounters();
        k1.AudioSink.AudioTrackConfig config = new k1.AudioSink.AudioTrackConfig();
        // The audio dispatcher has a null handler, so kinds 4, 5 and 6 reach onAudioEnabled,
        // onAudioDecoderReleased and onAudioTrackReleased synchronously and in that order.
        new ResponseDispatchTask(4, audio, counters).run();
        new ResponseDispatchTask(5, audio, "dec").run();
        new ResponseDispatchTask(6, audio, config).run();
        // Kind 7 calls the listener with the dispatcher's window index 3 and period id, which is
        // recorded as "3:period".
        new ResponseDispatchTask(7, new n1.DrmSessionEventListener.EventDispatcher(3, "period"), (n1.DrmSessionEventListener) (w, id) -> seen.add(w + ":" + id)).run();
        o1.HlsMediaPeriod hls = new o1.HlsMediaPeriod(new o1.PlaylistTracker());
        // Kind 8 passes the HLS chunk through the wrapper's callback to the HLS period, which
        // marks the chunk's playlist uri as due in the tracker.
        new ResponseDispatchTask(8, new o1.HlsSampleStreamWrapper(new o1.HlsMediaPeriod.SampleStreamWrapperCallback(hls)), new o1.HlsMediaChunk(Uri.parse("http://h/p.m3u8"))).run();
        assertEquals(Arrays.asList(counters, "dec", config, "3:period"), seen);
        assertEquals(java.util.Set.of(Uri.parse("http://h/p.m3u8")), hls.playlistTracker.due);
    }

    @Test
    public void kinds10To13() {
        // Kind 10 with a null payload throws a NullPointerException.
        assertThrows(NullPointerException.class, () -> new ResponseDispatchTask(10, "x", null).run());
        a7.LazySet set = new a7.LazySet();
        // While actualSet is unset, kind 11 queues the provider instead of reading it.
        new ResponseDispatchTask(11, set, (w7.Provider) () -> "v").run();
        assertEquals(1, set.providers.size());
        set.actualSet = new java.util.HashSet();
        // Once actualSet exists, kind 11 adds the provided value to the set directly.
        new ResponseDispatchTask(11, set, (w7.Provider) () -> "v").run();
        assertTrue(set.actualSet.contains("v"));
        List<Object> seen = new ArrayList<>();
        // Kind 12 invokes the entry key's handler. The null payload is not used for this.
        new ResponseDispatchTask(12, new AbstractMap.SimpleEntry<>((u7.b_2) () -> seen.add("handled"), 1), null).run();
        assertEquals(Arrays.asList("handled"), seen);
        b7.CompleterFuture future = new b7.CompleterFuture();
        RuntimeException boom = new RuntimeException();
        // Unlike kind 12 of MessageDispatchTask, kind 13 rethrows the same exception instance and
        // also completes the future exceptionally.
        assertSame(boom, assertThrows(RuntimeException.class, () -> new ResponseDispatchTask(13,
                (Runnable) () -> { throw boom; }, new b7.FutureCompleter(future)).run()));
        assertTrue(future.isCompletedExceptionally());
    }

    @Test
    public void kind14ActivatesEntryAndKeepsRetainedRecords() {
        s8.EntryRegistry registry = new s8.EntryRegistry();
        s8.Record old = new s8.Record(new s8.RetainingState(new s8.Retention(true)), "old");
        registry.active.add(new s8.Entry(old));
        s8.Entry dropped = new s8.Entry(new s8.Record(new s8.RetainingState(new s8.Retention(false)), "key"));
        registry.waiting.add(dropped);
        // Only non-retained records are expected to vanish from pending. This entry checks that
        // the plain string under "key" is replaced.
        registry.pending.put("key", "record");
        // Kind 14 moves the entry from waiting to active. Afterwards pending holds only the
        // retained record old under its key. The dropped record has retention false and is not
        // added.
        new ResponseDispatchTask(14, registry, dropped).run();
        assertTrue(registry.waiting.isEmpty() && registry.active.contains(dropped));
        assertEquals(java.util.Map.of("old", old), registry.pending);
        s8.Record kept = new s8.Record(new s8.RetainingState(new s8.Retention(true)), "key");
        // A retained record with key "key" is kept in pending under that key.
        new ResponseDispatchTask(14, registry, new s8.Entry(kept)).run();
        assertSame(kept, registry.pending.get("key"));
    }

    @Test
    public void defaultForwardsPayload() {
        List<Object> seen = new ArrayList<>();
        r6.e_2 value = new r6.e_2();
        // The default kind passes the payload to the target unchanged.
        new ResponseDispatchTask(0, (v9.a_2.a_3) seen::add, value).run();
        assertEquals(Arrays.asList(value), seen);
    }
}
