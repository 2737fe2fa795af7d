/*
 * Turns a click on a slider control into a callback on the view model. The listener keeps the view
 * model, the channel and a kind code, all fixed at construction. On each click it passes the
 * matching slider action and that channel to the view model's onAction function.
 */
package app.slider;

import android.view.View;

import com.ixrorel.rabbithole.domain.model.ChannelDetail;
import com.ixrorel.rabbithole.util.actions.SliderAction;

import kotlin.jvm.functions.Function2;

public final class ChannelActionClickListener implements View.OnClickListener {
    // 0 and 1 report WatchNow, any other value reports Share
    public final int kind;
    public final SliderViewModel viewModel;
    public final ChannelDetail channel;

    public ChannelActionClickListener(SliderViewModel sliderViewModel, ChannelDetail channelDetail, int kind) {
        this.kind = kind;
        this.viewModel = sliderViewModel;
        this.channel = channelDetail;
    }

    @Override
    public final void onClick(final View view) {
        // The kind picks only which action object is sent; every branch reads onAction at click
        // time, so a callback set after the listener was built is still used.
        switch (this.kind) {
            case 0: {
                final SliderViewModel owner = this.viewModel;
                final ChannelDetail channel = this.channel;
                final Function2 onAction = owner.onAction;
                // With no onAction set, the click does nothing and raises no error.
                if (onAction != null) {
                    onAction.invoke(SliderAction.WatchNow.INSTANCE, channel);
                    break;
                }
                break;
            }
            case 1: {
                final SliderViewModel owner = this.viewModel;
                final ChannelDetail channel = this.channel;
                final Function2 onAction = owner.onAction;
                if (onAction != null) {
                    onAction.invoke(SliderAction.WatchNow.INSTANCE, channel);
                    break;
                }
                break;
            }
            default: {
                final SliderViewModel owner = this.viewModel;
                final ChannelDetail channel = this.channel;
                final Function2 onAction = owner.onAction;
                if (onAction != null) {
                    onAction.invoke(SliderAction.Share.INSTANCE, channel);
                    break;
                }
                break;
            }
        }
    }
}
