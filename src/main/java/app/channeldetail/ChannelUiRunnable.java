/*
 * Runs one progress-bar change on the channel detail screen, chosen by the action code: 0 and 1
 * show the bar and any other code hides it. ChannelPlayerListener posts it to the UI thread with 0
 * for buffering, 1 for idle and 2 for ready.
 */
package app.channeldetail;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;

import androidx.viewbinding.ViewBinding;

import app.binding.FragmentChannelDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUiRunnable implements Runnable {
    /**
     * Cases 0 and 1 do the same thing, so only "0 or 1" versus "anything else" affects the screen.
     */
    public final int action;
    public final ChannelDetailFragment fragment;

    public ChannelUiRunnable(ChannelDetailFragment channelDetailFragment, int i) {
        this.action = i;
        this.fragment = channelDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ChannelDetailFragment channelDetailFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                int i2 = ChannelDetailFragment.initialFlag;
                ViewBinding viewBinding = channelDetailFragment.binding;
                // Throws if the fragment's binding has been cleared by the time the runnable runs.
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentChannelDetailBinding) viewBinding).progressBar.show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                int i3 = ChannelDetailFragment.initialFlag;
                ViewBinding viewBinding2 = channelDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((FragmentChannelDetailBinding) viewBinding2).progressBar.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                int i4 = ChannelDetailFragment.initialFlag;
                ViewBinding viewBinding3 = channelDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((FragmentChannelDetailBinding) viewBinding3).progressBar.hide();
                return;
        }
    }
}
