/*
 * Collects the fifteen child views of the live channel screen, from the player frame and its
 * overlays to the description texts and the two lists, into one holder with final fields. inflate
 * creates the layout and delegates to bind. bind fetches each view through required, which only
 * signals absence, and turns that signal into an error naming the view. The id variable is the
 * state shared between the lookups and the catch, so it must be set before each lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Binding of fragment_channel_detail (the live channel screen); the player controls inside playerView are looked up on it.
 */
public final class FragmentChannelDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout flVideoPlayer;
    public final AppCompatImageView ivVideoImage;
    public final StyledPlayerView playerView;
    public final MaterialButton btnPlay;
    public final CircularProgressIndicator progressBar;
    public final AppCompatImageView ivBack;
    public final LinearProgressIndicator viewProgress;
    public final NestedScrollView nsvDetail;
    public final MaterialTextView textViewTitle;
    public final ChipGroup chipGroupTags;
    public final MaterialTextView tvVideoNote;
    public final MaterialTextView textViewDescription;
    public final TabLayout tabLayout;
    public final RecyclerView rvRelatedVideo;
    public final RecyclerView rvCasts;

    private FragmentChannelDetailBinding(ConstraintLayout root, FrameLayout flVideoPlayer, AppCompatImageView ivVideoImage, StyledPlayerView playerView, MaterialButton btnPlay, CircularProgressIndicator progressBar, AppCompatImageView ivBack, LinearProgressIndicator viewProgress, NestedScrollView nsvDetail, MaterialTextView textViewTitle, ChipGroup chipGroupTags, MaterialTextView tvVideoNote, MaterialTextView textViewDescription, TabLayout tabLayout, RecyclerView rvRelatedVideo, RecyclerView rvCasts) {
        this.root = root;
        this.flVideoPlayer = flVideoPlayer;
        this.ivVideoImage = ivVideoImage;
        this.playerView = playerView;
        this.btnPlay = btnPlay;
        this.progressBar = progressBar;
        this.ivBack = ivBack;
        this.viewProgress = viewProgress;
        this.nsvDetail = nsvDetail;
        this.textViewTitle = textViewTitle;
        this.chipGroupTags = chipGroupTags;
        this.tvVideoNote = tvVideoNote;
        this.textViewDescription = textViewDescription;
        this.tabLayout = tabLayout;
        this.rvRelatedVideo = rvRelatedVideo;
        this.rvCasts = rvCasts;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentChannelDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChannelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channel_detail, parent, false);
        // Inflation uses parent only for layout params; the view is added afterwards when asked,
        // which then requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Binds an inflated fragment_channel_detail; a missing view throws with its id. */
    public static FragmentChannelDetailBinding bind(View rootView) {
        // Starts at 0 because the catch block reads id and Java requires it to be definitely
        // assigned. The first statement in the try sets it before any lookup, so 0 never reaches
        // getResourceName.
        int id = 0;
        try {
            // Each id is stored before its lookup, so after a failure id still holds that view's
            // id. For example, a missing tabLayout leaves id at R.id.tabLayout, and the message
            // names it.
            id = R.id.flVideoPlayer;
            FrameLayout flVideoPlayer = required(rootView, id);
            id = R.id.ivVideoImage;
            AppCompatImageView ivVideoImage = required(rootView, id);
            id = R.id.playerView;
            StyledPlayerView playerView = required(rootView, id);
            id = R.id.btnPlay;
            MaterialButton btnPlay = required(rootView, id);
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = required(rootView, id);
            id = R.id.ivBack;
            AppCompatImageView ivBack = required(rootView, id);
            id = R.id.viewProgress;
            LinearProgressIndicator viewProgress = required(rootView, id);
            id = R.id.nsvDetail;
            NestedScrollView nsvDetail = required(rootView, id);
            id = R.id.textViewTitle;
            MaterialTextView textViewTitle = required(rootView, id);
            id = R.id.chipGroupTags;
            ChipGroup chipGroupTags = required(rootView, id);
            id = R.id.tvVideoNote;
            MaterialTextView tvVideoNote = required(rootView, id);
            id = R.id.textViewDescription;
            MaterialTextView textViewDescription = required(rootView, id);
            id = R.id.tabLayout;
            TabLayout tabLayout = required(rootView, id);
            id = R.id.rvRelatedVideo;
            RecyclerView rvRelatedVideo = required(rootView, id);
            id = R.id.rvCasts;
            RecyclerView rvCasts = required(rootView, id);
            // The constructor only stores references, so reaching this line means all fifteen
            // lookups succeeded; the root itself is cast, not looked up.
            return new FragmentChannelDetailBinding((ConstraintLayout) rootView, flVideoPlayer, ivVideoImage, playerView, btnPlay, progressBar, ivBack, viewProgress, nsvDetail, textViewTitle, chipGroupTags, tvVideoNote, textViewDescription, tabLayout, rvRelatedVideo, rvCasts);
        } catch (NullPointerException e) {
            // Any NullPointerException raised in the try, including the bare one from required, is
            // replaced by one that carries the resource name of the last id set.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }

    /**
     * Returns the descendant with the given id, typed to whatever the caller assigns it to. A null
     * result becomes an exception with no message, leaving the wording to bind's catch. Because T
     * is erased, a view of another class fails with ClassCastException at the caller's assignment,
     * not here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException();
        return view;
    }
}
