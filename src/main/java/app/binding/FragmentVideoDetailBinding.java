/*
 * Binds fragment_detail, a ConstraintLayout tree of twenty-three named children: a player area,
 * playback and action buttons, progress indicators, a scrolling detail section and four
 * RecyclerViews. Both inflate overloads reach bind, which walks the ids in a fixed order through
 * the helper required. Each step records its id before the lookup, so when required throws, the
 * catch block can turn the bare NullPointerException into one that names that id. The result is
 * either a fully populated binding or an exception about the first absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_detail (the video / series detail screen); the player controls inside playerView are looked up on it.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot as a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final FrameLayout flVideoPlayer;
    public final AppCompatImageView ivVideoImage;
    public final StyledPlayerView playerView;
    public final MaterialButton btnPlay;
    public final MaterialButton btnSkip;
    public final LinearLayoutCompat llPlayAgain;
    public final CircularProgressIndicator progressBar;
    public final AppCompatImageView ivBack;
    public final LinearProgressIndicator piDetail;
    public final NestedScrollView nsvDetail;
    public final MaterialTextView tvTitle;
    public final ChipGroup tagsContainer;
    public final MaterialTextView tvVideoNote;
    public final LinearLayoutCompat llFavouriteAndShare;
    public final MaterialButton btnAddToWatch;
    public final MaterialButton btnShare;
    public final TabLayout tabLayout;
    public final LinearLayoutCompat llEpisode;
    public final MaterialTextView tvSeason;
    public final RecyclerView rvSeason;
    public final RecyclerView rvEpisodes;
    public final RecyclerView rvRelated;
    public final RecyclerView rvCasts;

    private FragmentVideoDetailBinding(ConstraintLayout root, FrameLayout flVideoPlayer, AppCompatImageView ivVideoImage, StyledPlayerView playerView, MaterialButton btnPlay, MaterialButton btnSkip, LinearLayoutCompat llPlayAgain, CircularProgressIndicator progressBar, AppCompatImageView ivBack, LinearProgressIndicator piDetail, NestedScrollView nsvDetail, MaterialTextView tvTitle, ChipGroup tagsContainer, MaterialTextView tvVideoNote, LinearLayoutCompat llFavouriteAndShare, MaterialButton btnAddToWatch, MaterialButton btnShare, TabLayout tabLayout, LinearLayoutCompat llEpisode, MaterialTextView tvSeason, RecyclerView rvSeason, RecyclerView rvEpisodes, RecyclerView rvRelated, RecyclerView rvCasts) {
        this.root = root;
        this.flVideoPlayer = flVideoPlayer;
        this.ivVideoImage = ivVideoImage;
        this.playerView = playerView;
        this.btnPlay = btnPlay;
        this.btnSkip = btnSkip;
        this.llPlayAgain = llPlayAgain;
        this.progressBar = progressBar;
        this.ivBack = ivBack;
        this.piDetail = piDetail;
        this.nsvDetail = nsvDetail;
        this.tvTitle = tvTitle;
        this.tagsContainer = tagsContainer;
        this.tvVideoNote = tvVideoNote;
        this.llFavouriteAndShare = llFavouriteAndShare;
        this.btnAddToWatch = btnAddToWatch;
        this.btnShare = btnShare;
        this.tabLayout = tabLayout;
        this.llEpisode = llEpisode;
        this.tvSeason = tvSeason;
        this.rvSeason = rvSeason;
        this.rvEpisodes = rvEpisodes;
        this.rvRelated = rvRelated;
        this.rvCasts = rvCasts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds an inflated fragment_detail; a missing view throws with its id. */
    public static FragmentVideoDetailBinding bind(View rootView) {
        // Starts at 0 only because Java needs the variable definitely assigned before the catch
        // block reads it. Any throw inside the try comes after the first real assignment, so 0
        // never reaches getResourceName.
        int id = 0;
        try {
            id = R.id.flVideoPlayer;
            // Each id is stored before its lookup, so at a throw id names the view that required
            // could not find. For example, a missing tabLayout leaves id at R.id.tabLayout even
            // though sixteen views were already found.
            FrameLayout flVideoPlayer = required(rootView, id);
            id = R.id.ivVideoImage;
            AppCompatImageView ivVideoImage = required(rootView, id);
            id = R.id.playerView;
            StyledPlayerView playerView = required(rootView, id);
            id = R.id.btnPlay;
            MaterialButton btnPlay = required(rootView, id);
            id = R.id.btnSkip;
            MaterialButton btnSkip = required(rootView, id);
            id = R.id.llPlayAgain;
            LinearLayoutCompat llPlayAgain = required(rootView, id);
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = required(rootView, id);
            id = R.id.ivBack;
            AppCompatImageView ivBack = required(rootView, id);
            id = R.id.piDetail;
            LinearProgressIndicator piDetail = required(rootView, id);
            id = R.id.nsvDetail;
            NestedScrollView nsvDetail = required(rootView, id);
            id = R.id.tvTitle;
            MaterialTextView tvTitle = required(rootView, id);
            id = R.id.tagsContainer;
            ChipGroup tagsContainer = required(rootView, id);
            id = R.id.tvVideoNote;
            MaterialTextView tvVideoNote = required(rootView, id);
            id = R.id.llFavouriteAndShare;
            LinearLayoutCompat llFavouriteAndShare = required(rootView, id);
            id = R.id.btnAddToWatch;
            MaterialButton btnAddToWatch = required(rootView, id);
            id = R.id.btnShare;
            MaterialButton btnShare = required(rootView, id);
            id = R.id.tabLayout;
            TabLayout tabLayout = required(rootView, id);
            id = R.id.llEpisode;
            LinearLayoutCompat llEpisode = required(rootView, id);
            id = R.id.tvSeason;
            MaterialTextView tvSeason = required(rootView, id);
            id = R.id.rvSeason;
            RecyclerView rvSeason = required(rootView, id);
            id = R.id.rvEpisodes;
            RecyclerView rvEpisodes = required(rootView, id);
            id = R.id.rvRelated;
            RecyclerView rvRelated = required(rootView, id);
            id = R.id.rvCasts;
            RecyclerView rvCasts = required(rootView, id);
            // The root cast sits inside the try, but a root that is not a ConstraintLayout throws
            // ClassCastException, which the catch below does not handle.
            return new FragmentVideoDetailBinding((ConstraintLayout) rootView, flVideoPlayer, ivVideoImage, playerView, btnPlay, btnSkip, llPlayAgain, progressBar, ivBack, piDetail, nsvDetail, tvTitle, tagsContainer, tvVideoNote, llFavouriteAndShare, btnAddToWatch, btnShare, tabLayout, llEpisode, tvSeason, rvSeason, rvEpisodes, rvRelated, rvCasts);
        } catch (NullPointerException e) {
            // Replaces the message-less exception from required with one carrying the full
            // resource name of the recorded id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }

    /**
     * T is inferred from the assignment target, so each call site gets the right view type without
     * a cast. A missing view becomes a NullPointerException with no message, which bind catches
     * and rewords.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException();
        return view;
    }
}
