/*
 * Seek bar that overlays a marker bitmap at each position in a list of percentages, redrawing
 * whenever the list or the marker changes. The marker comes from the dotsDrawable attribute at
 * construction or from setDotsDrawable, which converts any Drawable to a Bitmap. Constructors
 * store the application context in a static field that onDraw and the static drawableToBitmap read
 * for the ads_seek color, so drawableToBitmap needs an instance to have been built first.
 */
package com.ixrorel.rabbithole.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.appconstants.ApplicationConstants;

import java.util.ArrayList;

public class DottedSeekBar extends AppCompatSeekBar {

    private ArrayList<Long> mDotsPositions = null;
    private Bitmap mDotBitmap = null;
    /**
     * Static and overwritten by every constructor; it holds the application context rather than
     * the view's, so the static does not tie itself to one screen.
     */
    static Context context;

    public DottedSeekBar(Context context) {
        super(context);
        this.context = context.getApplicationContext();
        init(null);
    }

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();
        init(attrs);
    }

    public DottedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context.getApplicationContext();
        init(attrs);
    }

    private void init(AttributeSet attributeSet){
        TypedArray a = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.DottedSeekBar, 0, 0);

        int progressResourceId = a.getResourceId(R.styleable.DottedSeekBar_seekBarResource, 0);
        int dotDrawableId = a.getResourceId(R.styleable.DottedSeekBar_dotsDrawable, 0);

        // Without a dotsDrawable attribute no marker is decoded, and onDraw draws nothing until
        // setDotsDrawable is called.
        if(dotDrawableId != 0){
            mDotBitmap = BitmapFactory.decodeResource(getResources(), dotDrawableId);
        }
    }

    /**
     * The list is kept by reference, not copied, so later edits to it show only after another
     * invalidate.
     */
    public void setDots(ArrayList<Long> dots){
        mDotsPositions = dots;
        invalidate();
    }

    public void setDotsDrawable(Drawable dotsResource){
        mDotBitmap = drawableToBitmap(dotsResource);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int barWidth = getMeasuredWidth();
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context,R.color.ads_seek));

        // Returns after super.onDraw, so the bar itself still draws when there are no dots or no
        // marker.
        if(mDotsPositions == null|| mDotsPositions.size() == 0|| mDotBitmap == null){
            return;
        }

        // Dot positions are percentages of the bar width
        for (long position: mDotsPositions) {

            // Multiplies before dividing in long arithmetic: 25% on an 800-pixel bar gives
            // 25*800/100 = 200, while dividing first would give 0. Markers start at the computed x
            // and sit at the top edge, y = 0.
            canvas.drawBitmap(mDotBitmap, (position * barWidth)/100, 0, paint);
        }

    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // A BitmapDrawable's own bitmap is returned as is, without the sizing and tint below.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        int pixelWidthAndHeight=0,pixelWidthAndHeight1=0;
        Canvas canvas;
        // Screens up to 1280 tall get a 15x36 bitmap with the drawable in rows 28 to 36 (the
        // bottom 8); taller screens get 15x53 with rows 40 to 53 (the bottom 13).
        if (ApplicationConstants.height <= 1280){
            pixelWidthAndHeight = 36;
            pixelWidthAndHeight1 = 28;
            bitmap = Bitmap.createBitmap(15, pixelWidthAndHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            drawable.setBounds(0, pixelWidthAndHeight1, canvas.getWidth(), canvas.getHeight());

        } else {
            pixelWidthAndHeight = 53;
            pixelWidthAndHeight1 = 40;
            bitmap = Bitmap.createBitmap(15, pixelWidthAndHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            drawable.setBounds(0, pixelWidthAndHeight1, canvas.getWidth(), canvas.getHeight());

        }
        // MULTIPLY tints the drawable's colors by ads_seek before it is rendered into the bitmap.
        drawable.setColorFilter(ContextCompat.getColor(context,R.color.ads_seek), PorterDuff.Mode.MULTIPLY);
        drawable.draw(canvas);
        return bitmap;
    }
}
