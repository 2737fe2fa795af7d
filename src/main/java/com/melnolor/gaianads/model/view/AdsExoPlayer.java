package com.melnolor.gaianads.model.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * The player view an ad break's video plays in, above the content's view.
 */
public class AdsExoPlayer extends SimpleExoPlayerView {

    public AdsExoPlayer(Context context) {
        super(context);
    }

    public AdsExoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
