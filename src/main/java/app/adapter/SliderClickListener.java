/*
 * Turns a tap on a slider page into a call of the adapter's actionListener with an action and the
 * slider bound to that page. The listener reads actionListener at click time, not at construction.
 * A callback set after binding therefore still receives taps, and a null callback makes the click
 * a no-op.
 */
package app.adapter;

import android.view.View;

import com.ixrorel.rabbithole.domain.model.Slider;
import com.ixrorel.rabbithole.util.actions.SliderAction;

import kotlin.jvm.functions.Function2;

public final class SliderClickListener implements View.OnClickListener {

    // 1 shares the slider; every other type starts watching it.
    public final int type;
    public final SliderAdapter adapter;
    public final Slider slider;

    public SliderClickListener(SliderAdapter adapter, Slider slider, int type) {
        this.type = type;
        this.adapter = adapter;
        this.slider = slider;
    }

    @Override
    public final void onClick(View view) {
        // Example: SliderAdapter builds the share button's listener with 1, so it sends Share; the
        // watch button (0) and the page root (2) both send WatchNow.
        switch (this.type) {
            case 0: {
                Function2 listener = adapter.actionListener;
                if (listener != null) {
                    listener.invoke(SliderAction.WatchNow.INSTANCE, slider);
                }
                return;
            }
            case 1: {
                Function2 listener = adapter.actionListener;
                if (listener != null) {
                    listener.invoke(SliderAction.Share.INSTANCE, slider);
                }
                return;
            }
            default: {
                Function2 listener = adapter.actionListener;
                if (listener != null) {
                    listener.invoke(SliderAction.WatchNow.INSTANCE, slider);
                }
                return;
            }
        }
    }
}
