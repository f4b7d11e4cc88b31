package i1;

/** Decoder counters, passed through to listeners. */
public final class DecoderCounters {
}
