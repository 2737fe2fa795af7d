// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.BundledExtractorsAdapter, exoplayer-core), which no served version fits the app's calls:
// the progressive extractor over an ExtractorsFactory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
