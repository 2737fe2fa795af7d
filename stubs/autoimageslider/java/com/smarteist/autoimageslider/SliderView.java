package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the auto image slider library (not served by any registry): a swipeable pager of
 * the adapter's slides that, while auto cycling, moves one slide every scrollTimeInSec seconds,
 * to the right (direction 0), to the left (1) or back and forth (2).
 */
public class SliderView extends FrameLayout implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewPager pager;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection = 0;
    private boolean forward = true;
    private boolean cycling = false;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    /** The one transform there is, SIMPLETRANSFORMATION, is the pager's own side-by-side move. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The argument is ignored and no page transformer is set, so the pager's default slide is
        // all this stub shows; the library instead applies the page transformer that matches the
        // chosen animation.
        pager.setPageTransformer(false, null);
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        cycling = true;
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!cycling) return;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == 1) {
                next = current == 0 ? count - 1 : current - 1;
            } else if (autoCycleDirection == 2) {
                if (forward && current == count - 1) forward = false;
                else if (!forward && current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        handler.postDelayed(this, scrollTimeInSec * 1000L);
    }
}
