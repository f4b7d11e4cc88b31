package g2;

/**
 * Where a stream can be sought.
 */
public interface SeekMap {

    // Duration in microseconds, or -9223372036854775807L when unknown.
    long getDurationUs();

    boolean isSeekable();

    // A stream that cannot be sought.
    final class Unseekable implements SeekMap {

        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
