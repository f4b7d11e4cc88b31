package g2;

/**
 * Where a stream can be sought.
 */
public interface c0_2 {

    // Duration in microseconds, or -9223372036854775807L when unknown.
    long l();

    boolean e();

    // A stream that cannot be sought.
    final class b_2 implements c0_2 {

        private final long durationUs;

        public b_2(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long l() {
            return durationUs;
        }

        @Override
        public boolean e() {
            return false;
        }
    }
}
