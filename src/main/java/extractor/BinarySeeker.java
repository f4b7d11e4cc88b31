package extractor;

/**
 * Holder of the converter from a seek time to the value a binary search looks for.
 */
public interface BinarySeeker {

    interface TimestampConverter {
        long scaleAndClamp(long timeUs);
    }
}
