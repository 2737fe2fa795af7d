// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlaybackControlView, exoplayer-ui 2.8), which no
// served version fits the app's calls: the player's controller (id exo_controller inside a PlayerView); its
// children are the app's own controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlaybackControlView extends FrameLayout {
    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
