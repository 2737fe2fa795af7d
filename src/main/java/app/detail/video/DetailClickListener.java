/*
 * Turns a click into one fixed action on the video detail fragment, where the action code is given
 * at construction so one listener class serves many buttons. Each branch works only through the
 * fragment: its view binding for visibility toggles, its view models for favourites and a cleared
 * flag, and its player methods for rebuilding playback. The player rebuild branches always call
 * releasePlayer, then resetPlayerView, then initializePlayer, in that order. Codes 0 to 9 have
 * their own branches, and every other value falls to the default, which hides the resolution
 * picker.
 */
package app.detail.video;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.viewbinding.ViewBinding;

import app.adapter2.ObserverFunctionAdapter;
import app.binding.FragmentVideoDetailBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.detail.video.DetailViewModel;
import com.ixrorel.rabbithole.util.FavouriteUtils;
import com.ixrorel.rabbithole.util.LoginDestinationState;
import views.ViewUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance handles one button, so the click cost is a single switch on an int and no state is
 * kept between clicks.
 */
public final class DetailClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed; it picks the switch branch on every click.
     */
    public final int action;
    public final DetailFragment fragment;

    public DetailClickListener(DetailFragment detailFragment, int i) {
        this.action = i;
        this.fragment = detailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Toggle the season list
                ViewBinding binding = fragment.binding;
                // checkNotNull throws a NullPointerException when the binding is null, so this
                // listener must only fire while the fragment's view binding is set. Every branch
                // that uses the binding reads and checks it again the same way.
                Intrinsics.checkNotNull(binding);
                View rvSeason = ((FragmentVideoDetailBinding) binding).rvSeason;
                if (rvSeason.getVisibility() == View.VISIBLE) {
                    ViewBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    ((FragmentVideoDetailBinding) current).rvSeason.setVisibility(View.GONE);
                } else {
                    ViewBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    ((FragmentVideoDetailBinding) current).rvSeason.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                // Landscape (2) switches to sensor portrait (7), otherwise to sensor landscape (6)
                if (fragment.getResources().getConfiguration().orientation == 2) {
                    fragment.requireActivity().setRequestedOrientation(7);
                } else {
                    fragment.requireActivity().setRequestedOrientation(6);
                }
                return;
            }
            case 2: {
                // postValue hands the value to observers on the main thread, so this works from
                // any thread and several quick clicks may collapse into one delivery.
                fragment.getMainViewModel().clearedLiveData.postValue(Boolean.TRUE);
                return;
            }
            case 3: {
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 4: {
                if (fragment.getMainViewModel().isLoggedIn()) {
                    // The code is 1 to add the video when it is not yet a favourite and 0 to
                    // remove it. For example, a video already in favourites makes
                    // hasFavouriteVideo true, so the code is 0.
                    int code = !FavouriteUtils.INSTANCE.hasFavouriteVideo(fragment.videoId) ? 1 : 0;
                    int videoId = fragment.videoId;
                    DetailViewModel model = fragment.getDetailViewModel();
                    Pair[] pairs = new Pair[3];
                    User user = model.userFactory.getUser();
                    String id;
                    // A missing user or user id is sent as an empty string, and the request still
                    // goes out.
                    if (user == null || (id = user.getId()) == null) {
                        id = "";
                    }
                    pairs[0] = new Pair("user_id", id);
                    pairs[1] = new Pair("video_id", String.valueOf(videoId));
                    pairs[2] = new Pair("code", String.valueOf(code));
                    // All three values travel as strings, so the id and code are turned into text
                    // first.
                    Map map = MapsKt.mapOf(pairs);
                    LiveData data = model.repository.updateFavourite(map);
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    FavouritesObserver callback = new FavouritesObserver(fragment);
                    // Tying the observer to the view lifecycle owner stops delivery once the
                    // fragment's view is destroyed, so the callback never sees a dead view.
                    data.observe(viewLifecycleOwner, new ObserverFunctionAdapter(6, callback));
                } else {
                    // Users who are not logged in get no request, only navigation to login with
                    // the home state as destination.
                    fragment.navigateToLogin(LoginDestinationState.HomeState.INSTANCE);
                }
                return;
            }
            case 5: {
                fragment.shareVideo();
                return;
            }
            case 6: {
                // Rebuilds the player with autoplay off. The flag is stored on the fragment, so a
                // later play-again click (action 8) also starts without autoplay.
                fragment.releasePlayer();
                fragment.resetPlayerView();
                fragment.autoPlay = false;
                fragment.initializePlayer(false);
                return;
            }
            case 7: {
                // Same rebuild as action 6.
                fragment.releasePlayer();
                fragment.resetPlayerView();
                fragment.autoPlay = false;
                fragment.initializePlayer(false);
                return;
            }
            case 8: {
                // Play again
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View llPlayAgain = ((FragmentVideoDetailBinding) binding).llPlayAgain;
                // The play-again overlay is hidden before the rebuild so it is not shown over the
                // new player.
                llPlayAgain.setVisibility(View.GONE);
                fragment.releasePlayer();
                fragment.resetPlayerView();
                // The resolver timer is started before the player is created, and the stored
                // autoPlay flag decides whether playback starts at once.
                fragment.startResolverTimer();
                fragment.initializePlayer(fragment.autoPlay);
                return;
            }
            case 9: {
                // Toggle the resolution picker
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View llResolution = ((FragmentVideoDetailBinding) binding).playerView.findViewById(R.id.llResolution);
                // The picker lives inside the player view, so it is found with findViewById. The
                // value 8 passed below is View.GONE and 0 is View.VISIBLE.
                if (llResolution.getVisibility() == View.VISIBLE) {
                    ViewBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    ViewUtils.setChildVisibility(((FragmentVideoDetailBinding) current).playerView, R.id.llResolution,
                            "binding.playerView.findV\u2026ompat>(R.id.llResolution)", 8);
                } else {
                    ViewBinding current = fragment.binding;
                    Intrinsics.checkNotNull(current);
                    ViewUtils.setChildVisibility(((FragmentVideoDetailBinding) current).playerView, R.id.llResolution,
                            "binding.playerView.findV\u2026ompat>(R.id.llResolution)", 0);
                }
                return;
            }
            default: {
                // Any code without its own branch only hides the picker and never shows it.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewUtils.setChildVisibility(((FragmentVideoDetailBinding) binding).playerView, R.id.llResolution,
                        "binding.playerView.findV\u2026ompat>(R.id.llResolution)", 8);
                return;
            }
        }
    }
}
