package app.channeldetail;

import a2.h0_2;

import android.content.Context;
import android.view.View;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.ixrorel.rabbithole.util.LoginDestinationState;

import app.binding.ChannelDetailBinding;

import device.DeviceInfoUtils;

import viewtools.VisibilityHelper;

import media.route.convert.j1_2;

/**
 * One listener class serves several controls on the channel screen. The action, fixed at
 * construction, picks the branch, and any value above 4 takes the default branch.
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final int action;
    public final ChannelDetailFragment fragment;

    public ChannelClickListener(ChannelDetailFragment channelDetailFragment, int i) {
        this.action = i;
        this.fragment = channelDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        final ChannelDetailFragment channelDetailFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                channelDetailFragment.requireActivity().onBackPressed();
                return;
            case 1:
                int i4 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                Context requireContext = channelDetailFragment.requireContext();
                jb.a_2.v(requireContext, "requireContext()");
                // The login destination is worked out up front but is used only when the user is
                // neither subscribed nor logged in. When shouldGoHome holds, the user goes to the
                // home state instead of this channel's subscription.
                final LoginDestinationState subscriptionState = DeviceInfoUtils.shouldGoHome(requireContext) ? LoginDestinationState.HomeState.INSTANCE : new LoginDestinationState.SubscriptionState(channelDetailFragment.getVideoId(), "channel");
                // When useVideoIdParams is set, playback starts at once and the subscription and
                // login checks are skipped.
                if (!channelDetailFragment.useVideoIdParams) {
                    if (channelDetailFragment.getMainViewModel().isSubscribed()) {
                        channelDetailFragment.playVideo();
                        return;
                    }
                    // A logged-in user without a subscription goes to the plan screen, carrying
                    // the video id as content_id and the type "channel".
                    if (channelDetailFragment.getMainViewModel().isLoggedIn()) {
                        h0_2 h = j1_2.h(channelDetailFragment);
                        cf.i_2[] pairs = new cf.i_2[2];
                        final Integer videoId = channelDetailFragment.getVideoId();
                        pairs[0] = new cf.i_2("content_id", videoId);
                        pairs[1] = new cf.i_2("type", "channel");
                        h.l(R.id.subscriptionPlanFragment, a.a_2.f(pairs), null);
                        return;
                    }
                    j1_2.h(channelDetailFragment).l(R.id.loginFragment, a.a_2.f(new cf.i_2("login_destination_state", subscriptionState)), null);
                    return;
                }
                channelDetailFragment.playVideo();
                return;
            case 2:
                int i6 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                z2.a_2 viewBinding = channelDetailFragment.binding;
                jb.a_2.s(viewBinding);
                View findViewById = ((ChannelDetailBinding) viewBinding).playerView.findViewById(R.id.llResolution);
                jb.a_2.v(findViewById, "binding.playerView.findV…ompat>(R.id.llResolution)");
                // 0 is View.VISIBLE and 8 is View.GONE. Anything not visible, INVISIBLE included,
                // counts as hidden and is shown on click.
                if (findViewById.getVisibility() != 0) {
                    z2.a_2 viewBinding2 = channelDetailFragment.binding;
                    jb.a_2.s(viewBinding2);
                    VisibilityHelper.setChildVisibility(((ChannelDetailBinding) viewBinding2).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 0);
                    return;
                }
                z2.a_2 viewBinding3 = channelDetailFragment.binding;
                jb.a_2.s(viewBinding3);
                VisibilityHelper.setChildVisibility(((ChannelDetailBinding) viewBinding3).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 8);
                return;
            case 3:
                int i7 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                z2.a_2 viewBinding4 = channelDetailFragment.binding;
                jb.a_2.s(viewBinding4);
                // Unlike case 2, this branch only ever hides the resolution panel.
                VisibilityHelper.setChildVisibility(((ChannelDetailBinding) viewBinding4).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 8);
                return;
            case 4:
                int i8 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                channelDetailFragment.updateOrientation();
                return;
            default:
                int i9 = ChannelDetailFragment.initialFlag;
                jb.a_2.w(channelDetailFragment, "this$0");
                channelDetailFragment.getMainViewModel().clickEvent.postValue(Boolean.TRUE);
                return;
        }
    }
}
