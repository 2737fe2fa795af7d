// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ProgressiveMediaExtractor, exoplayer-core), which no served version fits the app's calls:
// what a progressive source extracts media with, and its factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.PlayerId;

public interface ProgressiveMediaExtractor {

    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
