// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.extractor.ExtractorsFactory, exoplayer-extractor),
// which no served version fits the app's calls: the factory of container extractors a progressive source reads with; this stand-in plays HLS only.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
