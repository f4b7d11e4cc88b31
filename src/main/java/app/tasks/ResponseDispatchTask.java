package app.tasks;

import a7.r_2;

import android.net.Uri;
import android.util.Log;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.rtsp.h_2;

import b1.u_2;

import b7.h_2$a;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import e1.b0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k1.j_2;

import kotlin.jvm.internal.Intrinsics;

import o1.m_2;
import o1.o_2;

import u0.r0_2;

import u1.k_2;
import u1.l_2;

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
                r0_2 renderer = (r0_2) target;
                r0_2.b_2 operation = (r0_2.b_2) payload;
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                // The operation is removed from both renderer.b and renderer.c in one step.
                renderer.b.remove(operation);
                renderer.c.remove(operation);
                return;
            }
            case 3: {
                String tag = (String) payload;
                v0.d_2 violation = (v0.d_2) target;
                v0.b_2.c_2 policy = v0.b_2.a;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The log is written before the throw, so the tag is recorded even though the
                // throw ends this task on the running thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                throw violation;
            }
            case 4: {
                k1.i_2.a_2 holder = (k1.i_2.a_2) target;
                i1.e_2 event = (i1.e_2) payload;
                // Kinds 4, 5 and 6 only forward the payload to holder.b on whichever thread runs
                // this task.
                k1.i_2 queue = holder.b;
                int unusedValue = b0_2.a_5;
                queue.i(event);
                return;
            }
            case 5: {
                k1.i_2.a_2 holder = (k1.i_2.a_2) target;
                String itemId = (String) payload;
                k1.i_2 channel2 = holder.b;
                int unusedValue = b0_2.a_5;
                channel2.g(itemId);
                return;
            }
            case 6: {
                k1.i_2.a_2 holder = (k1.i_2.a_2) target;
                j_2.a_2 signaling = (j_2.a_2) payload;
                k1.i_2 channel3 = holder.b;
                int unusedValue = b0_2.a_5;
                channel3.f(signaling);
                return;
            }
            case 7: {
                n1.g.a_2 inputView = (n1.g.a_2) target;
                ((n1.g) payload).S(inputView.a, inputView.b);
                return;
            }
            case 8: {
                o_2 retrySource = (o_2) target;
                o1.j_2 chunk = (o1.j_2) payload;
                o_2.a_2 hlsFactory = retrySource.c;
                m_2.a_2 extractorSession = (m_2.a_2) hlsFactory;
                extractorSession.this$0.b.m(chunk.m);
                return;
            }
            case 9: {
                androidx.media3.exoplayer.rtsp.d_2.b_2 chunkCallback = (androidx.media3.exoplayer.rtsp.d_2.b_2) target;
                List buffered = (List) payload;
                // The raw lines are passed to d_2.c before any parsing, so that call sees every
                // message, including ones that later fail a check.
                androidx.media3.exoplayer.rtsp.d_2.c(chunkCallback.this$0, buffered);
                Pattern request = h_2.b;
                // Only the first line picks the branch. An empty list throws
                // IndexOutOfBoundsException here.
                if (request.matcher((CharSequence) buffered.get(0)).matches()) {
                    // A response to one of the client's own requests.
                    Matcher method = request.matcher((CharSequence) buffered.get(0));
                    Preconditions.checkArgument(method.matches());
                    String url = method.group(1);
                    url.getClass();
                    // Group 1 becomes the status code compared below with 200, 401, 461, 301 and
                    // 302. Non-numeric text throws NumberFormatException, which is not caught
                    // below.
                    int position = Integer.parseInt(url);
                    // Headers are the lines between the first line and the first blank one, and
                    // the body is everything after that blank line. With [status, "CSeq: 3", "",
                    // body], line is 2, the headers are element 1 and the body starts at 3. A
                    // missing blank line gives -1, which the check rejects.
                    int line = buffered.indexOf("");
                    Preconditions.checkArgument(line > 0);
                    List chunkLines = buffered.subList(1, line);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 headersBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    headersBuilder.b(chunkLines);
                    androidx.media3.exoplayer.rtsp.e_2 identifier = new androidx.media3.exoplayer.rtsp.e_2(headersBuilder);
                    String nanos = Joiner.on(h_2.h).join(buffered.subList(line + 1, buffered.size()));
                    // CSeq matches the response to an entry in o. A missing CSeq throws
                    // NullPointerException, and a CSeq with no entry drops the response without
                    // any report.
                    String track = identifier.b("CSeq");
                    track.getClass();
                    int atom = Integer.parseInt(track);
                    k_2 emitter = chunkCallback.this$0.o.get(atom);
                    if (emitter != null) {
                        // The entry is removed before handling, so each CSeq is processed once
                        // even if handling fails below.
                        chunkCallback.this$0.o.remove(atom);
                        int decoder = emitter.b;
                        Exception failure;
                        try {
                            if (position != 200) {
                                if (position == 401) {
                                    androidx.media3.exoplayer.rtsp.d_2 allocator = chunkCallback.this$0;
                                    // Only the first 401 triggers a retry, and only while s is
                                    // set. z is set after that retry, so any later 401 takes the
                                    // failure path below.
                                    if (allocator.s != null && !allocator.z) {
                                        ImmutableList challenges = identifier.a_5.get(androidx.media3.exoplayer.rtsp.e_2.a("WWW-Authenticate"));
                                        if (challenges.isEmpty()) {
                                            throw u_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // The loop keeps the first challenge whose parsed a is 2.
                                        // If none matches, w ends up holding the last one.
                                        for (int index = 0; index < challenges.size(); index++) {
                                            chunkCallback.this$0.w = h_2.e((String) challenges.get(index));
                                            if (chunkCallback.this$0.w.a == 2) {
                                                break;
                                            }
                                        }
                                        chunkCallback.this$0.p.b();
                                        chunkCallback.this$0.z = true;
                                        return;
                                    }
                                    androidx.media3.exoplayer.rtsp.d_2.b(allocator,
                                            new RtspMediaSource.c_2(h_2.g(decoder) + " " + position));
                                    return;
                                }
                                // A 461 to a kind-10 request whose Transport lacks "TCP" yields
                                // RtspMediaSource.d_2, and every other 461 yields c_2. A 461 to
                                // a request sent without Transport throws NullPointerException,
                                // which is not caught here.
                                if (position == 461) {
                                    String method_not_valid = h_2.g(decoder) + " " + position;
                                    String pid = emitter.c.b("Transport");
                                    pid.getClass();
                                    androidx.media3.exoplayer.rtsp.d_2 parser = chunkCallback.this$0;
                                    boolean permanent = decoder == 10 && !pid.contains("TCP");
                                    androidx.media3.exoplayer.rtsp.d_2.b(parser,
                                            permanent ? new RtspMediaSource.d_2(method_not_valid)
                                                    : new RtspMediaSource.c_2(method_not_valid));
                                    return;
                                } else {
                                    // Every other non-200 code that is not a redirect fails with
                                    // c_2, using the text from h_2.g(decoder) followed by the
                                    // code.
                                    if (position != 301 && position != 302) {
                                        androidx.media3.exoplayer.rtsp.d_2.b(chunkCallback.this$0,
                                                new RtspMediaSource.c_2(h_2.g(decoder) + " " + position));
                                        return;
                                    }
                                    androidx.media3.exoplayer.rtsp.d_2 locator = chunkCallback.this$0;
                                    // x is reset to 0 unless it is -1, which is left unchanged.
                                    if (locator.x != -1) {
                                        locator.x = 0;
                                    }
                                    String host = identifier.b("Location");
                                    if (host == null) {
                                        ((androidx.media3.exoplayer.rtsp.f_2.b_2) chunkCallback.this$0.a_5)
                                                .c("Redirection without new location.", null);
                                        return;
                                    }
                                    // q and s are rebuilt from the Location URI before a kind-2
                                    // request is sent to the new q.
                                    Uri secure = Uri.parse(host);
                                    chunkCallback.this$0.q = h_2.f(secure);
                                    chunkCallback.this$0.s = h_2.d(secure);
                                    androidx.media3.exoplayer.rtsp.d_2 liveLevel = chunkCallback.this$0;
                                    androidx.media3.exoplayer.rtsp.d_2.c_2 japanese = liveLevel.p;
                                    Uri audioManager = liveLevel.q;
                                    String begin = liveLevel.t;
                                    japanese.getClass();
                                    japanese.c(japanese.a(2, begin, ImmutableMap.of(), audioManager));
                                    return;
                                }
                            } else {
                                // On 200, the action depends on the request kind. Kinds 1, 3, 7,
                                // 8, 9, 11 and 12 need nothing, and an unknown kind throws
                                // IllegalStateException, which escapes the catch below.
                                switch (decoder) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        chunkCallback.a(new u1.g(identifier, position, u1.o_2.a(nanos)));
                                        return;
                                    case 4: {
                                        ImmutableList gain = ImmutableList.copyOf(h_2.b(identifier.b("Public")));
                                        // Once v is set, later replies of this kind are ignored.
                                        if (chunkCallback.this$0.v != null) {
                                            return;
                                        }
                                        // An empty method list counts like one that contains 2, so
                                        // kind 2 is still requested.
                                        boolean ps = gain.isEmpty() || gain.contains(Integer.valueOf(2));
                                        if (ps) {
                                            androidx.media3.exoplayer.rtsp.d_2 primaryBitmap = chunkCallback.this$0;
                                            androidx.media3.exoplayer.rtsp.d_2.c_2 localizedName = primaryBitmap.p;
                                            Uri extractNetMask = primaryBitmap.q;
                                            String stripQueryParameters = primaryBitmap.t;
                                            localizedName.getClass();
                                            localizedName.c(localizedName.a(2, stripQueryParameters, ImmutableMap.of(), extractNetMask));
                                        } else {
                                            ((androidx.media3.exoplayer.rtsp.f_2.b_2) chunkCallback.this$0.a_5)
                                                    .c("DESCRIBE not supported.", null);
                                        }
                                        return;
                                    }
                                    case 5:
                                        chunkCallback.b();
                                        return;
                                    case 6: {
                                        String block = identifier.b("Range");
                                        // A missing Range falls back to l_2.c. A missing RTP-Info,
                                        // or a u_2 thrown while reading it, gives the empty list
                                        // instead of failing.
                                        l_2 derivative = block == null ? l_2.c : l_2.a(block);
                                        ImmutableList appSettingsServerSettings;
                                        try {
                                            if (false) {
                                                throw (u_2) null;
                                            }
                                            String relatedInfos = identifier.b("RTP-Info");
                                            if (relatedInfos == null) {
                                                appSettingsServerSettings = ImmutableList.of();
                                            } else {
                                                appSettingsServerSettings = u1.m_2.a(chunkCallback.this$0.q, relatedInfos);
                                            }
                                        } catch (u_2 error_get_maximum_sample_count) {
                                            appSettingsServerSettings = ImmutableList.of();
                                        }
                                        chunkCallback.c(new u1.j_2(derivative, appSettingsServerSettings));
                                        return;
                                    }
                                    case 10: {
                                        String identity_manager = identifier.b("Session");
                                        String sidManager = identifier.b("Transport");
                                        // Both headers are required. A missing one throws u_2,
                                        // which is caught below and reported as c_2.
                                        if (identity_manager == null || sidManager == null) {
                                            throw u_2.b("Missing mandatory session or transport header", null);
                                        }
                                        h_2.b_2 cache2 = h_2.c(identity_manager);
                                        // x must not be -1 here. t and u are assigned before d()
                                        // runs, so d() sees the new values.
                                        boolean decoder2 = chunkCallback.this$0.x != -1;
                                        Preconditions.checkState(decoder2);
                                        androidx.media3.exoplayer.rtsp.d_2 session = chunkCallback.this$0;
                                        session.x = 1;
                                        session.t = cache2.a;
                                        session.u = cache2.b;
                                        session.d();
                                        return;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (u_2 e) {
                            // u_2 and IllegalArgumentException from any branch end up as one c_2
                            // failure. Other exceptions propagate to the caller.
                            failure = e;
                        } catch (IllegalArgumentException e) {
                            failure = e;
                        }
                        androidx.media3.exoplayer.rtsp.d_2.b(chunkCallback.this$0, new RtspMediaSource.c_2(failure));
                    }
                } else {
                    // A request from the server: answered with 405 Method Not Allowed.
                    androidx.media3.exoplayer.rtsp.d_2.c_2 sender = chunkCallback.this$0.p;
                    // The request line, headers and body are parsed only for validation and for
                    // CSeq; the parsed method, URI and body are discarded. A malformed request
                    // still throws here, before any reply is built.
                    Matcher requestLine = h_2.a.matcher((CharSequence) buffered.get(0));
                    Preconditions.checkArgument(requestLine.matches());
                    String methodName = requestLine.group(1);
                    methodName.getClass();
                    h_2.a(methodName);
                    String uriText = requestLine.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int separator = buffered.indexOf("");
                    Preconditions.checkArgument(separator > 0);
                    List headerLines = buffered.subList(1, separator);
                    androidx.media3.exoplayer.rtsp.e_2.a_2 requestHeadersBuilder = new androidx.media3.exoplayer.rtsp.e_2.a_2();
                    requestHeadersBuilder.b(headerLines);
                    androidx.media3.exoplayer.rtsp.e_2 requestHeaders = new androidx.media3.exoplayer.rtsp.e_2(requestHeadersBuilder);
                    Joiner.on(h_2.h).join(buffered.subList(separator + 1, buffered.size()));
                    String cseqText = requestHeaders.b("CSeq");
                    cseqText.getClass();
                    int cseq = Integer.parseInt(cseqText);
                    androidx.media3.exoplayer.rtsp.d_2 client = sender.this$0;
                    // The reply headers come from client.c, the request's CSeq and client.t. The
                    // check below requires CSeq to be present in them.
                    androidx.media3.exoplayer.rtsp.e_2.a_2 responseHeadersBuilder =
                            new androidx.media3.exoplayer.rtsp.e_2.a_2(client.c, cseq, client.t);
                    androidx.media3.exoplayer.rtsp.e_2 responseHeaders = new androidx.media3.exoplayer.rtsp.e_2(responseHeadersBuilder);
                    Preconditions.checkArgument(responseHeaders.b("CSeq") != null);
                    ImmutableList.Builder responseLines = new ImmutableList.Builder<>();
                    // This produces "RTSP/1.0 405 Method Not Allowed".
                    responseLines.add(b0_2.n("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    ImmutableListMultimap headerMap = responseHeaders.a_5;
                    ImmutableMap backingMap = headerMap.asMap();
                    ImmutableSet names = backingMap.keySet();
                    Iterator iterator = names.iterator();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        ImmutableList values = headerMap.get(name);
                        // Each value of a repeated header becomes its own "name: value" line.
                        for (int i = 0; i < values.size(); i++) {
                            responseLines.add(b0_2.n("%s: %s", name, values.get(i)));
                        }
                    }
                    // The first empty entry separates the headers from an empty body, the same
                    // split the parser above applies to incoming messages.
                    responseLines.add("");
                    responseLines.add("");
                    ImmutableList response = responseLines.build();
                    // Outgoing lines pass through d_2.c, just as received ones do, before r.c is
                    // called.
                    androidx.media3.exoplayer.rtsp.d_2.c(sender.this$0, response);
                    sender.this$0.r.c(response);
                    // a_5 only grows. With a_5 = 4, a server CSeq of 7 makes it 8, while a CSeq of
                    // 2 leaves it at 4.
                    sender.a_5 = Math.max(sender.a_5, cseq + 1);
                }
                return;
            }
            case 10: {
                a9.u_2.m(target);
                int unusedValue = y1.a_2.s;
                throw null;
            }
            case 11: {
                r_2 registry = (r_2) target;
                w7.b_2 provider = (w7.b_2) payload;
                Object value = provider;
                // While b is null, the provider itself is stored in a. Once b exists,
                // provider.get() is called while the registry lock is held, and the result goes
                // into b.
                synchronized (registry) {
                    Set values;
                    if (registry.b == null) {
                        values = registry.a;
                    } else {
                        values = registry.b;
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
                b7.h_2.b_2 callback = (b7.h_2.b_2) payload;
                // The callback receives the exception, and it is then rethrown, so the failure
                // also reaches the thread running this task.
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((h_2$a) callback).a(e);
                    throw e;
                }
            }
            case 14: {
                s8.i_2 registry = (s8.i_2) target;
                s8.g entry = (s8.g) payload;
                synchronized (registry) {
                    // The snapshot is taken before entry joins e, so the loop below revisits only
                    // entries that were already there.
                    HashSet snapshot = new HashSet<>(registry.e);
                    registry.f.remove(entry);
                    registry.e.add(entry);
                    boolean retained = true;
                    // Retained needs entry.f, f.a and a true j(). Otherwise, the key from
                    // entry.f.a() is removed from g when that key is non-null.
                    s8.f_2 first = entry.f;
                    if (first != null) {
                        s8.e_2 state = first.a;
                        if (!(state != null && ((s8.h_2$a) state).val$a.j())) {
                            retained = false;
                        }
                    } else {
                        retained = false;
                    }
                    if (!retained) {
                        s8.f_2 second = entry.f;
                        if ((second != null ? second.a() : null) != null) {
                            HashMap pending = registry.g;
                            s8.f_2 third = entry.f;
                            pending.remove(third != null ? third.a() : null);
                        }
                    }
                    // The new entry is processed first, then each earlier member of e.
                    registry.e(entry);
                    for (s8.g other : (HashSet<s8.g>) snapshot) {
                        registry.e(other);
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
    public ResponseDispatchTask(String tag, v0.d_2 violation) {
        kind = 3;
        payload = tag;
        target = violation;
    }
}
