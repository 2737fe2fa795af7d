package app.channeldetail;

import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;

import app.binding.ChannelDetailBinding;

/**
 * Progress-bar updates that the player listener posts to the UI thread. Actions 0 and 1 show the
 * bar, and every other value hides it.
 */
public final class ChannelUiRunnable implements Runnable {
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
                jb.a_2.w(channelDetailFragment, "this$0");
                int i2 = ChannelDetailFragment.initialFlag;
                z2.a_2 viewBinding = channelDetailFragment.binding;
                jb.a_2.s(viewBinding);
                ((ChannelDetailBinding) viewBinding).progressBar.show();
                return;
            case 1:
                jb.a_2.w(channelDetailFragment, "this$0");
                int i3 = ChannelDetailFragment.initialFlag;
                z2.a_2 viewBinding2 = channelDetailFragment.binding;
                jb.a_2.s(viewBinding2);
                ((ChannelDetailBinding) viewBinding2).progressBar.show();
                return;
            default:
                jb.a_2.w(channelDetailFragment, "this$0");
                int i4 = ChannelDetailFragment.initialFlag;
                z2.a_2 viewBinding3 = channelDetailFragment.binding;
                jb.a_2.s(viewBinding3);
                ((ChannelDetailBinding) viewBinding3).progressBar.hide();
                return;
        }
    }
}
