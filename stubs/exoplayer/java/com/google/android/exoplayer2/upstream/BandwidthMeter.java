// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.BandwidthMeter, exoplayer-core), which no
// served version fits the app's calls: an estimate of the bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
