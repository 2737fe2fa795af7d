// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.BehindLiveWindowException, exoplayer-core), which
// no served version fits the app's calls: playback fell behind a live stream's window.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
    public BehindLiveWindowException() {
        super();
    }
}
