/*
 * Drives the video details screen. onCreate copies contentId and categoryId from the navigation
 * arguments. onViewCreated then wires the click listeners and the section adapter and starts
 * loadVideoDetails, whose LiveData is observed on the view lifecycle. The player, its HLS source
 * and the periodic Timer are shared across lifecycle callbacks: onResume re-prepares and plays the
 * stored source when both it and a player exist, onPause cancels the timer and pauses, and
 * onDestroyView releases the player and drops both. The view model comes lazily from this
 * fragment's own ViewModelStore.
 */
package com.ixrorel.rabbithole.ui.fragments.main.detail;

import adapters.VideoSectionAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.h_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.model.Video;
import com.ixrorel.rabbithole.ui.activities.main.MainActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentDetailsBinding;

import details.BaseFragment;
import details.DetailsFragmentArgs;
import details.LoadSectionVideosBlock;
import details.LoadVideoDetailsBlock;
import details.PlaybackTimerTask;
import details.SectionFavoriteClickListener;
import details.SectionMoreClickListener;
import details.SectionVideoClickListener;
import details.SectionVideosObserver;

import extensions.Extensions;

import favorites.FavoritesManager;

import fullscreen.FullScreenListener;

import java.util.Objects;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ExpandClickListener;
import listeners.FavoriteClickListener;

import player.FullScreenClickListener;
import player.VideoDetailsObserver;
import player.VideoPlayClickListener;

/**
 * Implementing FullScreenListener splits full screen into two parts: onToggleFullScreen only
 * requests an orientation, while onEnterFullScreen and onExitFullScreen rearrange the layout.
 */
public final class DetailsFragment extends BaseFragment implements FullScreenListener {
    /**
     * Set in onAttach only when the context is a MainActivity and left null otherwise; onResume
     * and onPause check for null before touching drawerController.
     */
    public MainActivity mainActivity;
    /**
     * Released and cleared in onDestroyView; onPause and onResume act on it only while it is
     * non-null.
     */
    public ExoPlayer player;
    /**
     * Created in the constructor and resolved on the first getValue in getVodViewModel, scoped to
     * this fragment's ViewModelStore.
     */
    public final Lazy viewModel;
    /**
     * Builds DetailsFragmentArgs from the fragment's argument Bundle on first access; with no
     * arguments, ArgumentsProvider makes that access throw IllegalStateException.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DetailsFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Copied from the navigation arguments in onCreate and passed to LoadVideoDetailsBlock by
     * loadVideoDetails.
     */
    public int contentId, categoryId;
    public Video video;
    /**
     * Runs PlaybackTimerTask; a new one is created in showVideoPlayer and onResume, and onPause
     * cancels and nulls it.
     */
    public Timer timer;
    /**
     * Source that onResume re-attaches to the player; while it is null onResume leaves the player
     * alone, and onDestroyView nulls it.
     */
    public HlsMediaSource mediaSource;
    public static final int INITIAL_STATE = 0;
    /**
     * Read by toggleDescription to choose between collapsing and expanding; it starts true, so the
     * first call collapses.
     */
    public boolean isDescriptionExpanded = true;
    public boolean isFirstLoad = true;
    public String lastRequestKey = "";
    public VideoSectionAdapter videoSectionAdapter;
    /**
     * Returns the section adapter, or throws UninitializedPropertyAccessException while the field
     * is still null; onViewCreated calls this, so the field must hold an adapter before the view
     * is created.
     */
    public final VideoSectionAdapter getVideoSectionAdapter() {
        VideoSectionAdapter adapter = this.videoSectionAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoSectionAdapter");
        throw null;
    }
    @Override
    public void onExitFullScreen() {
        // Reverses onEnterFullScreen: shows the title/description group and the section list again
        // and sets the player frame back to the player_height dimension, truncated to whole pixels
        // by the int cast.
        ViewBinding binding = this.binding;
        FragmentDetailsBinding detailsBinding = (FragmentDetailsBinding) binding;
        Group gpTitleAndDes = detailsBinding.gpTitleAndDes;
        Intrinsics.checkNotNullExpressionValue(gpTitleAndDes, "binding.gpTitleAndDes");
        Extensions.show(gpTitleAndDes);
        ViewBinding binding2 = this.binding;
        RecyclerView rvDetailSection = ((FragmentDetailsBinding) binding2).rvDetailSection;
        Intrinsics.checkNotNullExpressionValue(rvDetailSection, "binding.rvDetailSection");
        Extensions.show(rvDetailSection);
        ViewBinding binding3 = this.binding;
        ((FragmentDetailsBinding) binding3).flVideoPlayer.getLayoutParams().height = (int) getResources().getDimension(R.dimen.player_height);
        // Restores the enter-full-screen icon on the control inside playerView.
        ViewBinding binding4 = this.binding;
        ((AppCompatImageView) ((FragmentDetailsBinding) binding4).playerView.findViewById(R.id.ivFullScreen)).setImageResource(R.drawable.ic_fullscreen);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onToggleFullScreen() {
        // Chooses the opposite of the current orientation: landscape requests portrait, and
        // anything else, portrait or undefined, requests landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    @Override
    public void onEnterFullScreen() {
        // Hides the title/description group and the section list, stretches the player frame to
        // the display height in pixels and swaps the control icon to the exit variant;
        // onExitFullScreen undoes each step.
        ViewBinding binding = this.binding;
        FragmentDetailsBinding detailsBinding = (FragmentDetailsBinding) binding;
        Group gpTitleAndDes = detailsBinding.gpTitleAndDes;
        Intrinsics.checkNotNullExpressionValue(gpTitleAndDes, "binding.gpTitleAndDes");
        Extensions.hide(gpTitleAndDes);
        ViewBinding binding2 = this.binding;
        RecyclerView rvDetailSection = ((FragmentDetailsBinding) binding2).rvDetailSection;
        Intrinsics.checkNotNullExpressionValue(rvDetailSection, "binding.rvDetailSection");
        Extensions.hide(rvDetailSection);
        DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
        ViewBinding binding3 = this.binding;
        ((FragmentDetailsBinding) binding3).flVideoPlayer.getLayoutParams().height = displayMetrics.heightPixels;
        ViewBinding binding4 = this.binding;
        ((AppCompatImageView) ((FragmentDetailsBinding) binding4).playerView.findViewById(R.id.ivFullScreen)).setImageResource(R.drawable.ic_fullscreen_exit);
    }

    // Looks up every required child view; reports the first missing one by its resource name.
    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id is reassigned just before each lookup, so when one returns null every deeper branch
        // is skipped and id still holds that view's id; a null ivFavorite, for example, leaves id
        // at R.id.ivFavorite for the exception below.
        int id = R.id.barrierFav;
        Barrier barrierFav = (Barrier) h_2.d(view, R.id.barrierFav);
        if (barrierFav != null) {
            id = R.id.clPlayer;
            Guideline clPlayer = (Guideline) h_2.d(view, R.id.clPlayer);
            if (clPlayer != null) {
                id = R.id.flVideoPlayer;
                FrameLayout flVideoPlayer = (FrameLayout) h_2.d(view, R.id.flVideoPlayer);
                if (flVideoPlayer != null) {
                    id = R.id.gpTitleAndDes;
                    Group gpTitleAndDes = (Group) h_2.d(view, R.id.gpTitleAndDes);
                    if (gpTitleAndDes != null) {
                        id = R.id.ivExpand;
                        AppCompatImageView ivExpand = (AppCompatImageView) h_2.d(view, R.id.ivExpand);
                        if (ivExpand != null) {
                            id = R.id.ivFavorite;
                            AppCompatImageView ivFavorite = (AppCompatImageView) h_2.d(view, R.id.ivFavorite);
                            if (ivFavorite != null) {
                                id = R.id.ivVideoImage;
                                AppCompatImageView ivVideoImage = (AppCompatImageView) h_2.d(view, R.id.ivVideoImage);
                                if (ivVideoImage != null) {
                                    id = R.id.ivVideoPlay;
                                    AppCompatImageView ivVideoPlay = (AppCompatImageView) h_2.d(view, R.id.ivVideoPlay);
                                    if (ivVideoPlay != null) {
                                        id = R.id.llDescription;
                                        LinearLayoutCompat llDescription = (LinearLayoutCompat) h_2.d(view, R.id.llDescription);
                                        if (llDescription != null) {
                                            id = R.id.piDetail;
                                            LinearProgressIndicator piDetail = (LinearProgressIndicator) h_2.d(view, R.id.piDetail);
                                            if (piDetail != null) {
                                                id = R.id.playerView;
                                                PlayerView playerView = (PlayerView) h_2.d(view, R.id.playerView);
                                                if (playerView != null) {
                                                    id = R.id.rvDetailSection;
                                                    RecyclerView rvDetailSection = (RecyclerView) h_2.d(view, R.id.rvDetailSection);
                                                    if (rvDetailSection != null) {
                                                        id = R.id.tvCategoryName;
                                                        MaterialTextView tvCategoryName = (MaterialTextView) h_2.d(view, R.id.tvCategoryName);
                                                        if (tvCategoryName != null) {
                                                            id = R.id.tvDescription;
                                                            MaterialTextView tvDescription = (MaterialTextView) h_2.d(view, R.id.tvDescription);
                                                            if (tvDescription != null) {
                                                                id = R.id.tvVideoTitle;
                                                                MaterialTextView tvVideoTitle = (MaterialTextView) h_2.d(view, R.id.tvVideoTitle);
                                                                if (tvVideoTitle != null) {
                                                                    id = R.id.tvYear;
                                                                    MaterialTextView tvYear = (MaterialTextView) h_2.d(view, R.id.tvYear);
                                                                    if (tvYear != null) {
                                                                        // The root is cast to CoordinatorLayout, so the
                                                                        // layout's root view must be one or this throws
                                                                        // ClassCastException.
                                                                        return new FragmentDetailsBinding((CoordinatorLayout) view,
                                                                                barrierFav, clPlayer, flVideoPlayer, gpTitleAndDes,
                                                                                ivExpand, ivFavorite, ivVideoImage, ivVideoPlay, llDescription,
                                                                                piDetail, playerView, rvDetailSection, tvCategoryName, tvDescription,
                                                                                tvVideoTitle, tvYear);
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
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a LiveData from LoadVideoDetailsBlock with the view model and both ids and observes
     * it with the view lifecycle owner, so VideoDetailsObserver stops getting results once the
     * view is destroyed; requireNonNull throws NullPointerException if the model is null.
     */
    public final void loadVideoDetails() {
        VodPlayerViewModel model = getVodViewModel();
        int contentId = this.contentId;
        int categoryId = this.categoryId;
        Objects.requireNonNull(model);
        Extensions.liveData(null, 0L, new LoadVideoDetailsBlock(model, contentId, categoryId, null), 3).observe(getViewLifecycleOwner(), new VideoDetailsObserver(this));
    }

    public VodPlayerViewModel getVodViewModel() {
        // The first call creates the VodPlayerViewModel through the lazy, and later calls get the
        // same instance.
        return (VodPlayerViewModel) viewModel.getValue();
    }

    public final void showVideoPlayer() {
        // Periodic playback task, every two minutes
        timer = new Timer();
        // The zero delay runs the task once right away, before the repeats begin.
        timer.schedule(new PlaybackTimerTask(this), 0, 120000);
        ViewBinding binding = this.binding;
        FragmentDetailsBinding detailsBinding = (FragmentDetailsBinding) binding;
        View ivVideoImage = detailsBinding.ivVideoImage;
        Intrinsics.checkNotNullExpressionValue(ivVideoImage, "binding.ivVideoImage");
        // Visibility 8 is View.GONE, so the cover image and play button drop out of the layout,
        // and 0 is View.VISIBLE, which shows the player frame in their place.
        ivVideoImage.setVisibility(8);
        ViewBinding binding2 = this.binding;
        View ivVideoPlay = ((FragmentDetailsBinding) binding2).ivVideoPlay;
        Intrinsics.checkNotNullExpressionValue(ivVideoPlay, "binding.ivVideoPlay");
        ivVideoPlay.setVisibility(8);
        ViewBinding binding3 = this.binding;
        View flVideoPlayer = ((FragmentDetailsBinding) binding3).flVideoPlayer;
        Intrinsics.checkNotNullExpressionValue(flVideoPlayer, "binding.flVideoPlayer");
        flVideoPlayer.setVisibility(0);
    }
    /**
     * Works like loadVideoDetails: both arguments go to LoadSectionVideosBlock, and i is also
     * given to SectionVideosObserver.
     */
    public final void loadSectionVideos(int i, int i2) {
        VodPlayerViewModel model = getVodViewModel();
        Objects.requireNonNull(model);
        Extensions.liveData(null, 0L, new LoadSectionVideosBlock(model, i, i2, null), 3).observe(getViewLifecycleOwner(), new SectionVideosObserver(this, i));
    }
    public final void updateFavoriteIcon(int i) {
        ViewBinding binding = this.binding;
        ((FragmentDetailsBinding) binding).ivFavorite.setImageResource(FavoritesManager.isFavorite(i) ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_un_selected);
    }
    public final void toggleDescription() {
        // The flag is only read here. True shows the down arrow and hides the description, and
        // false shows the up arrow and the description; with the initial true, the call from
        // onViewCreated starts the screen collapsed.
        if (isDescriptionExpanded) {
            ViewBinding binding = this.binding;
            ((FragmentDetailsBinding) binding).ivExpand.setImageResource(R.drawable.ic_arrow_down);
            ViewBinding binding2 = this.binding;
            MaterialTextView tvDescription = ((FragmentDetailsBinding) binding2).tvDescription;
            Intrinsics.checkNotNullExpressionValue(tvDescription, "binding.tvDescription");
            Extensions.hide(tvDescription);
            return;
        }
        ViewBinding binding3 = this.binding;
        ((FragmentDetailsBinding) binding3).ivExpand.setImageResource(R.drawable.ic_arrow_up);
        ViewBinding binding4 = this.binding;
        MaterialTextView tvDescription2 = ((FragmentDetailsBinding) binding4).tvDescription;
        Intrinsics.checkNotNullExpressionValue(tvDescription2, "binding.tvDescription");
        Extensions.show(tvDescription2);
    }

    public DetailsFragment() {
        super(R.layout.fragment_details);
        // The owner producer returns this fragment, so ViewModelStoreProvider resolves the
        // fragment's own store; the null factory producer leaves creation to the default factory.
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VodPlayerViewModel.class), new ViewModelStoreProvider(ownerProducer), (Function0) null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that is not a MainActivity throws ClassCastException here, which is caught and
        // leaves mainActivity null.
        try {
            this.mainActivity = (MainActivity) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads navArgs before any view exists, so missing arguments fail at creation; later code
        // reads these fields rather than navArgs.
        this.contentId = ((DetailsFragmentArgs) this.navArgs.getValue()).contentId;
        this.categoryId = ((DetailsFragmentArgs) this.navArgs.getValue()).categoryId;
    }

    @Override
    public void onDestroyView() {
        Player player = this.player;
        // Releases the player before dropping the reference. Nulling player and mediaSource makes
        // a later onResume skip playback until both are set again.
        if (player != null) {
            player.release();
        }
        this.player = null;
        this.mediaSource = null;
        // Let the screen turn off again once this view is gone
        requireActivity().getWindow().clearFlags(128);
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Allow screenshots again once this screen is no longer in front
        requireActivity().getWindow().clearFlags(8192);
        MainActivity mainActivity2 = this.mainActivity;
        // Unregisters this fragment as the activity's drawerController; onResume registers it
        // again.
        if (mainActivity2 != null) {
            mainActivity2.drawerController = null;
        }
        Player player = this.player;
        // Only with a player: cancel and drop the periodic task, then clear playWhenReady and
        // pause so playback does not restart on its own.
        if (player != null) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.timer = null;
            player.setPlayWhenReady(false);
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Block screenshots and screen recording while the video screen is shown
        requireActivity().getWindow().setFlags(8192, 8192);
        MainActivity mainActivity2 = this.mainActivity;
        if (mainActivity2 != null) {
            mainActivity2.drawerController = this;
        }
        // Restarts only when both a stored source and a player exist. A new timer starts first,
        // then the source is set again with resetPosition false so the current position is kept,
        // prepared and played.
        if (this.mediaSource != null) {
            ExoPlayer player = this.player;
            if (player != null) {
                this.timer = new Timer();
                Timer timer = this.timer;
                if (timer != null) {
                    timer.schedule(new PlaybackTimerTask(this), 0, 120000);
                }
                HlsMediaSource hlsMediaSource = this.mediaSource;
                Intrinsics.checkNotNull(hlsMediaSource);
                player.setMediaSource(hlsMediaSource, false);
                player.prepare();
                player.setPlayWhenReady(true);
                player.play();
            }
        }
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Keep the screen on
        requireActivity().getWindow().addFlags(128);
        super.onViewCreated(view, bundle);
        ViewBinding binding = this.binding;
        FragmentDetailsBinding detailsBinding = (FragmentDetailsBinding) binding;
        ((FrameLayout) detailsBinding.playerView.findViewById(R.id.flFullScreen)).setOnClickListener(new FullScreenClickListener(this));
        ViewBinding binding2 = this.binding;
        ((FragmentDetailsBinding) binding2).ivVideoPlay.setOnClickListener(new VideoPlayClickListener(this));
        // Applies the initial description state before the expand button gets its listener.
        toggleDescription();
        ViewBinding binding3 = this.binding;
        ((FragmentDetailsBinding) binding3).ivExpand.setOnClickListener(new ExpandClickListener(this));
        ViewBinding binding4 = this.binding;
        ((FragmentDetailsBinding) binding4).ivFavorite.setOnClickListener(new FavoriteClickListener(this));
        // The adapter is attached to the list before its three click listeners are set;
        // getVideoSectionAdapter throws here if no adapter was assigned.
        VideoSectionAdapter adapter = getVideoSectionAdapter();
        ViewBinding binding5 = this.binding;
        ((FragmentDetailsBinding) binding5).rvDetailSection.setAdapter(adapter);
        getVideoSectionAdapter().setOnVideoClickListener(new SectionVideoClickListener(this));
        getVideoSectionAdapter().setOnFavoriteClickListener(new SectionFavoriteClickListener(this));
        getVideoSectionAdapter().setOnMoreClickListener(new SectionMoreClickListener(this));
        // Runs last, once the adapter and every listener are in place.
        loadVideoDetails();
    }
}
