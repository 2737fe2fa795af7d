// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.FlacStreamMetadata, exoplayer-extractor),
// which no served version fits the app's calls: a FLAC stream's sample rate and the time-to-sample conversion.
package com.google.android.exoplayer2.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;

    public FlacStreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The number of the sample at timeUs. */
    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1_000_000L;
    }
}
