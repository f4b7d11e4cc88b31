package extractor;

/**
 * Sample rate in Hz and total number of samples (0 if unknown) of an audio stream.
 */
public final class StreamMetadata {

    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
