/*
 * Plays a channel's live HLS stream inside a fragment and manages the screen around it. The
 * channel id comes lazily from the navigation arguments, and onViewCreated starts loading the
 * channel and wires the section list, player controls and observers. startStream builds the stream
 * URL on the shared view model and starts two repeating timers; onResume and onPause restart or
 * stop those timers and the player, and onDestroyView releases the player. While resumed, the
 * fragment is registered with a hosting MainActivity, and it switches the player frame between a
 * fixed height and nearly the whole display.
 */
package com.ixrorel.rabbithole.ui.fragments.main.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.Channel;
import com.ixrorel.rabbithole.ui.activities.main.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import adapters.VideoSectionAdapter;

import clicks.DescriptionClickListener;

import interfaces.FullScreenListener;

import listeners.FullScreenClickListener;
import listeners.PlayClickListener;

import livechannel.LiveChannelBaseFragment;
import livechannel.LiveChannelFragmentArgs;
import livechannel.LoadChannelBlock;
import livechannel.PollTask;
import livechannel.RefreshTask;
import livechannel.ResultObserver;
import livechannel.VideoSectionClickListener;
import livechannel.VideoSectionFocusListener;
import livechannel.VideoSectionLongClickListener;
import livechannel.WatchCountObserver;

import java.util.Timer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import util.ViewUtils;

import databinding.LiveChannelFragmentBinding;

/**
 * It is handed to MainActivity as its FullScreenListener only between onResume and onPause.
 */
public final class LiveChannelFragment extends LiveChannelBaseFragment implements FullScreenListener {

    /**
     * Field initializers run before the constructor body, so argsLazy already exists when the
     * channel id provider reads it; the arguments are parsed only on the first getValue, and
     * ArgumentsProvider throws IllegalStateException if the fragment has none.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(LiveChannelFragmentArgs.class),
            new ArgumentsProvider(this)
    );

    public final Lazy viewModelLazy;

    /**
     * Holds the boxed channel id; onViewCreated reads it as a Number and takes its intValue.
     */
    public final Lazy channelIdLazy;

    /**
     * Stays null when the host is not a MainActivity; onResume and onPause check for null before
     * using it.
     */
    public MainActivity mainActivity;

    public ExoPlayer player;

    public HlsMediaSource mediaSource;

    /**
     * Both are replaced with new Timer instances whenever scheduling restarts, because a cancelled
     * java.util.Timer cannot accept new tasks.
     */
    public Timer pollTimer, refreshTimer;

    public static final int defaultValue;

    public VideoSectionAdapter videoSectionAdapter;

    public Channel channel;

    public LiveChannelFragment() {
        super(R.layout.fragment_live_channel);
        // Reads the channel id from the navigation arguments on first access
        final class ChannelIdProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ((LiveChannelFragmentArgs) LiveChannelFragment.this.argsLazy.getValue()).channelId;
            }

            public ChannelIdProvider() {
                super(0);
            }
        }
        this.channelIdLazy = e.k_2.l(new ChannelIdProvider());
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model is kept in this fragment's own ViewModelStore, reached through
        // FragmentProvider and ViewModelStoreProvider, and no factory producer is passed. Because
        // that store survives the view being rebuilt, state such as createdAt and
        // descriptionCollapsed carries over, for example after toggleOrientation changes the
        // configuration.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(LivePlayerViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), null
        );
    }

    /**
     * Looks up each required child of the inflated root in a fixed order and builds the binding
     * only when all thirteen are found, with the root cast to CoordinatorLayout. Before each
     * lookup, id is set to the view being sought, so when a lookup returns null the chain falls
     * through with id naming the first missing view.
     */
    @Override
    public ViewBinding createViewBinding(View view) {
        int id = R.id.barrierFav;
        Barrier barrier = (Barrier) androidx.appcompat.widget.h_2.d(view, R.id.barrierFav);
        if (barrier != null) {
            id = R.id.clPlayer;
            Guideline guideline = (Guideline) androidx.appcompat.widget.h_2.d(view, R.id.clPlayer);
            if (guideline != null) {
                id = R.id.flVideoPlayer;
                FrameLayout layout = (FrameLayout) androidx.appcompat.widget.h_2.d(view, R.id.flVideoPlayer);
                if (layout != null) {
                    id = R.id.gpTitleAndDes;
                    Group group = (Group) androidx.appcompat.widget.h_2.d(view, R.id.gpTitleAndDes);
                    if (group != null) {
                        id = R.id.ivExpand;
                        AppCompatImageView ivExpand = (AppCompatImageView) androidx.appcompat.widget.h_2.d(view,
                                R.id.ivExpand);
                        if (ivExpand != null) {
                            id = R.id.ivVideoImage;
                            AppCompatImageView ivVideoImage = (AppCompatImageView) androidx.appcompat.widget.h_2.d(view,
                                    R.id.ivVideoImage);
                            if (ivVideoImage != null) {
                                id = R.id.ivVideoPlay;
                                AppCompatImageView ivVideoPlay = (AppCompatImageView) androidx.appcompat.widget.h_2.d(view,
                                        R.id.ivVideoPlay);
                                if (ivVideoPlay != null) {
                                    id = R.id.piChannel;
                                    LinearProgressIndicator indicator = (LinearProgressIndicator) androidx.appcompat.widget.h_2.d(view,
                                            R.id.piChannel);
                                    if (indicator != null) {
                                        id = R.id.playerView;
                                        PlayerView playerView = (PlayerView) androidx.appcompat.widget.h_2.d(view,
                                                R.id.playerView);
                                        if (playerView != null) {
                                            id = R.id.rvDetailSection;
                                            RecyclerView rvDetailSection = (RecyclerView) androidx.appcompat.widget.h_2.d(view,
                                                    R.id.rvDetailSection);
                                            if (rvDetailSection != null) {
                                                id = R.id.tvDescription;
                                                MaterialTextView tvDescription = (MaterialTextView) androidx.appcompat.widget.h_2.d(view,
                                                        R.id.tvDescription);
                                                if (tvDescription != null) {
                                                    id = R.id.tvVideoTitle;
                                                    MaterialTextView tvVideoTitle = (MaterialTextView) androidx.appcompat.widget.h_2.d(view,
                                                            R.id.tvVideoTitle);
                                                    if (tvVideoTitle != null) {
                                                        id = R.id.tvWatchCount;
                                                        MaterialTextView tvWatchCount = (MaterialTextView) androidx.appcompat.widget.h_2.d(view,
                                                                R.id.tvWatchCount);
                                                        if (tvWatchCount != null) {
                                                            return new LiveChannelFragmentBinding((CoordinatorLayout) view, barrier, guideline,
                                                                    layout, group, ivExpand, ivVideoImage, ivVideoPlay, indicator,
                                                                    playerView, rvDetailSection, tvDescription, tvVideoTitle, tvWatchCount);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if the player view is absent, id is
        // R.id.playerView and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates or fetches the model from the store; later calls return the same
     * instance.
     */
    public LivePlayerViewModel getViewModel() {
        return (LivePlayerViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A ClassCastException from any other host is swallowed here, leaving mainActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.mainActivity = (MainActivity) context;
        } catch (Exception exception) {
            // Not hosted by MainActivity
        }
    }

    /**
     * Chooses from the current configuration rather than the requested one: landscape switches to
     * portrait, while portrait or any other value switches to landscape.
     */
    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void toggleOrientation() {
        int oreintation = this.getResources().getConfiguration().orientation;
        if (oreintation == Configuration.ORIENTATION_LANDSCAPE) {
            this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Hides the title group and the detail list, stretches the player frame to nearly the full
     * display height, then shows the exit icon on the player's full-screen button.
     */
    @Override
    public void exitFullScreen() {
        LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        Group titleGroup = fragmentBinding.gpTitleAndDes;
        ViewUtils.hide(titleGroup);
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        RecyclerView detailSection = fragmentBinding.rvDetailSection;
        ViewUtils.hide(detailSection);
        Context activity = this.requireActivity();
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        resources = this.getResources();
        float textSize = resources.getDimension(R.dimen.text_size_large);
        int offset = (int) textSize;
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        // Display height minus the large text dimension in pixels, truncated to int; for example,
        // a 1920 px display and a 24.5 px dimension give 1920 - 24 = 1896.
        fragmentBinding.flVideoPlayer.getLayoutParams().height = displayMetrics.heightPixels - offset;
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        // The icon sits inside the PlayerView's own layout, so it is found through playerView
        // rather than the binding; the cast fails if that view is not an AppCompatImageView.
        View fullScreenIcon = fragmentBinding.playerView.findViewById(R.id.ivFullScreen);
        ((AppCompatImageView) fullScreenIcon).setImageResource(R.drawable.ic_fullscreen_exit);
    }

    /**
     * Reverses exitFullScreen's layout: shows the title group and detail list again, sets the
     * player frame back to the player_height dimension and shows the enter icon.
     */
    @Override
    public void enterFullScreen() {
        LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        Group titleGroup = fragmentBinding.gpTitleAndDes;
        ViewUtils.show(titleGroup);
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        RecyclerView detailSection = fragmentBinding.rvDetailSection;
        ViewUtils.show(detailSection);
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        ViewGroup.LayoutParams layoutParams = fragmentBinding.flVideoPlayer.getLayoutParams();
        Resources resources = this.getResources();
        float playerHeight = resources.getDimension(R.dimen.player_height);
        layoutParams.height = (int) playerHeight;
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        View fullScreenIcon = fragmentBinding.playerView.findViewById(R.id.ivFullScreen);
        ((AppCompatImageView) fullScreenIcon).setImageResource(R.drawable.ic_fullscreen);
    }

    /**
     * Keeps the screen on while this view exists, and onDestroyView clears the same flag. The
     * adapter must already be assigned, because getVideoSectionAdapter throws otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // FLAG_KEEP_SCREEN_ON
        this.requireActivity().getWindow().addFlags(128);
        super.onViewCreated(view, savedInstanceState);
        ((LiveChannelFragmentBinding) this.binding).rvDetailSection.setAdapter(this.getVideoSectionAdapter());
        this.getVideoSectionAdapter().setOnItemClickListener(new VideoSectionClickListener(this));
        this.getVideoSectionAdapter().setOnItemLongClickListener(new VideoSectionLongClickListener(this));
        this.getVideoSectionAdapter().setOnItemFocusListener(new VideoSectionFocusListener(this));
        LivePlayerViewModel viewModel = this.getViewModel();
        int channelId = ((Number) this.channelIdLazy.getValue()).intValue();
        // Starts the channel load for this id and sends its results to ResultObserver; observing
        // with the view lifecycle owner drops the observer when the view is destroyed, so a
        // rebuilt view registers a fresh one.
        ViewUtils.liveData(null, 0L, new LoadChannelBlock(viewModel, channelId, null), 3).observe(
                this.getViewLifecycleOwner(), new ResultObserver(this, 0)
        );
        // The view model's watch count LiveData holds no value until one is set, so the observer
        // first runs only after an update.
        this.getViewModel().watchCount.observe(
                this.getViewLifecycleOwner(), new WatchCountObserver(this)
        );
        LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        View fullScreenButton = fragmentBinding.playerView.findViewById(R.id.flFullScreen);
        ((FrameLayout) fullScreenButton).setOnClickListener(new FullScreenClickListener(this));
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        fragmentBinding.ivVideoPlay.setOnClickListener(new PlayClickListener(this));
        // Applies the stored collapsed state before the expand click listener is attached, so a
        // rebuilt view shows the description the way it was left.
        this.updateDescriptionVisibility();
        fragmentBinding = (LiveChannelFragmentBinding) this.binding;
        fragmentBinding.ivExpand.setOnClickListener(new DescriptionClickListener(this));
    }

    /**
     * Marks the window secure while resumed and registers this fragment as the activity's
     * full-screen listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        // FLAG_SECURE
        this.requireActivity().getWindow().setFlags(8192, 8192);
        MainActivity activity = this.mainActivity;
        if (activity != null) {
            activity.fullScreenListener = this;
        }

        // Restarting happens only when both a media source and a player already exist, meaning a
        // stream was set up before; with either missing, nothing here runs. Both timers fire at
        // once, then every 120 s for refresh and every 60 s for polling, and the source is set
        // again with resetPosition false before playback resumes.
        if (this.mediaSource != null) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                this.refreshTimer = new Timer();
                Timer timer = this.refreshTimer;
                if (timer != null) {
                    timer.schedule(new RefreshTask(this), 0L, 120000L);
                }

                this.pollTimer = new Timer();
                timer = this.pollTimer;
                if (timer != null) {
                    timer.schedule(new PollTask(this), 0L, 60000L);
                }

                HlsMediaSource source = this.mediaSource;
                exoPlayer.setMediaSource(source, false);
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.play();
            }
        }
    }

    /**
     * Undoes onResume: clears the secure flag and unregisters the full-screen listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        // FLAG_SECURE
        this.requireActivity().getWindow().clearFlags(8192);
        MainActivity activity = this.mainActivity;
        if (activity != null) {
            activity.fullScreenListener = null;
        }

        Player currentPlayer = this.player;
        // Timers are cancelled and nulled only when a player exists, so the next onResume creates
        // fresh ones; playback is paused, and the player is not released here.
        if (currentPlayer != null) {
            Timer timer = this.refreshTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.refreshTimer = null;
            timer = this.pollTimer;
            if (timer != null) {
                timer.cancel();
            }

            this.pollTimer = null;
            currentPlayer.setPlayWhenReady(false);
            currentPlayer.pause();
        }

    }

    /**
     * Releases the player and drops both player and source, so a later onResume sees null and
     * skips the restart; the timers are cancelled and the keep-screen-on flag from onViewCreated
     * is cleared before super runs.
     */
    @Override
    public void onDestroyView() {
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        this.player = null;
        this.mediaSource = null;
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
        }
        // FLAG_KEEP_SCREEN_ON
        this.requireActivity().getWindow().clearFlags(128);
        super.onDestroyView();
    }

    /**
     * Reads the collapsed flag from the view model: when collapsed, it shows the down arrow and
     * removes the description from layout with GONE; otherwise it shows the up arrow and the
     * description.
     */
    public final void updateDescriptionVisibility() {
        if (this.getViewModel().descriptionCollapsed) {
            LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            fragmentBinding.ivExpand.setImageResource(R.drawable.ic_arrow_down);
            fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View description = fragmentBinding.tvDescription;
            description.setVisibility(View.GONE);
        } else {
            LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            fragmentBinding.ivExpand.setImageResource(R.drawable.ic_arrow_up);
            fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View description = fragmentBinding.tvDescription;
            description.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until channel has been set. Otherwise it stores the stream URL on the view
     * model, restarts both timers, and swaps the thumbnail and play button for the player frame
     * and watch count; it does not touch player or mediaSource.
     */
    public final void startStream() {
        Channel currentChannel = this.channel;
        if (currentChannel != null) {
            Channel channel = currentChannel;
            LivePlayerViewModel viewModel = this.getViewModel();
            String url;
            // A base longer than five characters becomes the host. A base of five or fewer, empty
            // included, falls back to the fixed host. Either way the path is /live/, then the view
            // model's createdAt, then the channel identifier, then /index.m3u8.
            if (channel.getBase().length() > 5) {
                url = "https://" + channel.getBase() + "/live/" + this.getViewModel().createdAt + '/' + channel.getIdentifier() + "/index.m3u8";
            } else {
                url = "https://www.media-host.example/live/" + this.getViewModel().createdAt + '/' + channel.getIdentifier() + "/index.m3u8";
            }

            // createdAt is fixed when the view model is built, so repeated calls for the same
            // channel on the same model produce the same URL.
            viewModel.streamUrl = url;
            // Any existing timers are cancelled before new ones are created, so each call keeps
            // a single pair of schedules.
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
            }
            if (this.pollTimer != null) {
                this.pollTimer.cancel();
            }
            this.refreshTimer = new Timer();
            Timer timer = this.refreshTimer;
            if (timer != null) {
                timer.schedule(new RefreshTask(this), 0L, 120000L);
            }

            this.pollTimer = new Timer();
            timer = this.pollTimer;
            if (timer != null) {
                timer.schedule(new PollTask(this), 0L, 60000L);
            }

            LiveChannelFragmentBinding fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View videoImage = fragmentBinding.ivVideoImage;
            videoImage.setVisibility(View.GONE);
            fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View videoPlay = fragmentBinding.ivVideoPlay;
            videoPlay.setVisibility(View.GONE);
            fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View videoPlayer = fragmentBinding.flVideoPlayer;
            videoPlayer.setVisibility(View.VISIBLE);
            fragmentBinding = (LiveChannelFragmentBinding) this.binding;
            View watchCount = fragmentBinding.tvWatchCount;
            watchCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field when it was never assigned; the
     * throw null after it is never reached.
     */
    public final VideoSectionAdapter getVideoSectionAdapter() {
        VideoSectionAdapter adapter = this.videoSectionAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoSectionAdapter");
            throw null;
        }

        return adapter;
    }

    static {
        defaultValue = 0;
    }
}
