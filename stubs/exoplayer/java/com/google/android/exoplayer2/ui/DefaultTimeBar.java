// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.DefaultTimeBar, exoplayer-ui), which no served
// version fits the app's calls: the progress bar of a player's controls, drawn as a plain bar.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike ExoPlayer's DefaultTimeBar, this stub only draws a fixed-color 4-pixel strip of
 * background, buffered and played parts, with no scrubber, touch seeking or ad markers.
 */
public class DefaultTimeBar extends View {
    private final Paint background = new Paint();
    private final Paint buffered = new Paint();
    private final Paint played = new Paint();
    private long position;
    private long bufferedPosition;
    private long duration;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(0x33FFFFFF);
        buffered.setColor(0x66FFFFFF);
        played.setColor(Color.WHITE);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int top = h / 2 - 2, bottom = h / 2 + 2;
        canvas.drawRect(0, top, w, bottom, background);
        if (duration > 0) {
            canvas.drawRect(0, top, w * Math.min(1f, bufferedPosition / (float) duration), bottom, buffered);
            canvas.drawRect(0, top, w * Math.min(1f, position / (float) duration), bottom, played);
        }
    }
}
