// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.BinarySearchSeeker, exoplayer-extractor),
// which no served version fits the app's calls: its time-to-target converter, public here because the app's merged handler implements it.
package com.google.android.exoplayer2.extractor;

public abstract class BinarySearchSeeker {

    /** Converts a seek time to the target value the search compares against. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
