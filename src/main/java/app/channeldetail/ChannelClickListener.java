/*
 * Routes every click on the channel detail screen through one listener type. The action code given
 * at construction picks the branch of onClick that runs, and each branch acts on the held
 * fragment. Code 0 goes back and 1 plays the video or sends the user to the plan or login screen.
 * Code 2 toggles the resolution panel inside the player view, 3 only hides it, 4 changes
 * orientation, and any other code posts TRUE to the main view model's clearedLiveData.
 */
package app.channeldetail;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel.ChannelDetailFragment;
import com.ixrorel.rabbithole.util.LoginDestinationState;

import views.ViewUtils;

import app.binding.FragmentChannelDetailBinding;

import device.DeviceInfoUtils;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own cases and every other value falls
     * through to default.
     */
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
                // Throws at once if the listener was built with a null fragment, before any screen
                // work happens.
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                channelDetailFragment.requireActivity().onBackPressed();
                return;
            case 1:
                int i4 = ChannelDetailFragment.initialFlag;
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                Context requireContext = channelDetailFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The login destination is built up front but used only on the not-logged-in path
                // below: a TV device gets HomeState, other devices a SubscriptionState carrying
                // the video id and the type "channel".
                final LoginDestinationState subscriptionState = DeviceInfoUtils.isTv(requireContext) ? LoginDestinationState.HomeState.INSTANCE : new LoginDestinationState.SubscriptionState(channelDetailFragment.getVideoId(), "channel");
                // With useVideoIdParams set, playback starts at once and the subscription and
                // login checks are skipped.
                if (!channelDetailFragment.useVideoIdParams) {
                    // Order matters: a subscriber plays immediately, a logged-in user without a
                    // subscription goes to the plan screen, and only a user who is neither reaches
                    // the login screen.
                    if (channelDetailFragment.getMainViewModel().hasSubscription()) {
                        channelDetailFragment.playVideo();
                        return;
                    }
                    if (channelDetailFragment.getMainViewModel().isLoggedIn()) {
                        NavController h = NavHostFragment.findNavController(channelDetailFragment);
                        Pair[] pairs = new Pair[2];
                        final Integer videoId = channelDetailFragment.getVideoId();
                        // The plan screen gets content_id and type, the same video id and
                        // "channel" type that SubscriptionState holds for the login path.
                        pairs[0] = new Pair("content_id", videoId);
                        pairs[1] = new Pair("type", "channel");
                        h.navigate(R.id.subscriptionPlanFragment, BundleKt.bundleOf(pairs), null);
                        return;
                    }
                    NavHostFragment.findNavController(channelDetailFragment).navigate(R.id.loginFragment, BundleKt.bundleOf(new Pair("login_destination_state", subscriptionState)), null);
                    return;
                }
                channelDetailFragment.playVideo();
                return;
            case 2:
                int i6 = ChannelDetailFragment.initialFlag;
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                ViewBinding viewBinding = channelDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View findViewById = ((FragmentChannelDetailBinding) viewBinding).playerView.findViewById(R.id.llResolution);
                Intrinsics.checkNotNullExpressionValue(findViewById, "binding.playerView.findV…ompat>(R.id.llResolution)");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a panel that is INVISIBLE or
                // GONE is shown and a VISIBLE one is hidden.
                if (findViewById.getVisibility() != 0) {
                    ViewBinding viewBinding2 = channelDetailFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ViewUtils.setChildVisibility(((FragmentChannelDetailBinding) viewBinding2).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 0);
                    return;
                }
                ViewBinding viewBinding3 = channelDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ViewUtils.setChildVisibility(((FragmentChannelDetailBinding) viewBinding3).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 8);
                return;
            case 3:
                int i7 = ChannelDetailFragment.initialFlag;
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                ViewBinding viewBinding4 = channelDetailFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                // Unlike case 2 this never shows the panel, so repeated clicks leave it GONE.
                ViewUtils.setChildVisibility(((FragmentChannelDetailBinding) viewBinding4).playerView, R.id.llResolution, "binding.playerView.findV…ompat>(R.id.llResolution)", 8);
                return;
            case 4:
                int i8 = ChannelDetailFragment.initialFlag;
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                channelDetailFragment.updateOrientation();
                return;
            default:
                int i9 = ChannelDetailFragment.initialFlag;
                Intrinsics.checkNotNullParameter(channelDetailFragment, "this$0");
                // postValue queues the value for the main thread, so observers of clearedLiveData
                // see TRUE after this handler returns, not during it.
                channelDetailFragment.getMainViewModel().clearedLiveData.postValue(Boolean.TRUE);
                return;
        }
    }
}
