// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.TransferListener, exoplayer-core), which no
// served version fits the app's calls: hears of a data source's transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
