/*
 * Binds the video detail layout into thirteen fields: the NestedScrollView root plus twelve child
 * views found by id. These cover the watch button, tags, image, the episode, option and season
 * containers, the loading bar, three lists and two texts. inflate creates the layout and hands it
 * to bind. bind checks the twelve lookups in field order and throws at the first missing one, so a
 * binding it returns holds no null child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_video_detail: title, description, image, tags, the option tabs, seasons, episodes, related videos and casts.
 */
public final class BrowseVideoDetailBinding implements ViewBinding {

    public final NestedScrollView root;
    public final Button btnWatchNow;
    public final FlexboxLayout flexTags;
    public final ImageView ivVideoDetail;
    public final LinearLayout llEpisode;
    public final LinearLayout llOptions;
    public final LinearLayout llSeasons;
    public final ProgressBar pbLoading;
    public final RecyclerView rvCasts;
    public final RecyclerView rvEpisodes;
    public final RecyclerView rvRelated;
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Assigns the views as given with no checks; only bind guarantees they are present.
     */
    public BrowseVideoDetailBinding(NestedScrollView root, Button btnWatchNow, FlexboxLayout flexTags, ImageView ivVideoDetail, LinearLayout llEpisode, LinearLayout llOptions, LinearLayout llSeasons, ProgressBar pbLoading, RecyclerView rvCasts, RecyclerView rvEpisodes, RecyclerView rvRelated, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnWatchNow = btnWatchNow;
        this.flexTags = flexTags;
        this.ivVideoDetail = ivVideoDetail;
        this.llEpisode = llEpisode;
        this.llOptions = llOptions;
        this.llSeasons = llSeasons;
        this.pbLoading = pbLoading;
        this.rvCasts = rvCasts;
        this.rvEpisodes = rvEpisodes;
        this.rvRelated = rvRelated;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so a
     * caller that adds the view elsewhere supplies its own.
     */
    public static BrowseVideoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowseVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind receives the layout's own root; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_browse_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_video_detail, failing with the id of the first missing view. */
    public static BrowseVideoDetailBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception can name the view that was missing
        // at the moment of failure.
        int id;
        id = R.id.btnWatchNow;
        Button btnWatchNow = ViewBindings.findChildViewById(rootView, id);
        if (btnWatchNow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.flexTags;
        FlexboxLayout flexTags = ViewBindings.findChildViewById(rootView, id);
        if (flexTags == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivVideoDetail;
        ImageView ivVideoDetail = ViewBindings.findChildViewById(rootView, id);
        if (ivVideoDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The episode, option and season containers are required like every other view here, so a
        // layout that drops any of them fails at bind time.
        id = R.id.llEpisode;
        LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
        if (llEpisode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llOptions;
        LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
        if (llOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llSeasons;
        LinearLayout llSeasons = ViewBindings.findChildViewById(rootView, id);
        if (llSeasons == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Lookups run in field order: a layout lacking both pbLoading and rvCasts reports
        // pbLoading, the earlier one.
        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rvCasts;
        RecyclerView rvCasts = ViewBindings.findChildViewById(rootView, id);
        if (rvCasts == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rvEpisodes;
        RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
        if (rvEpisodes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rvRelated;
        RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
        if (rvRelated == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast without a check; a root that is not a NestedScrollView fails with
        // ClassCastException instead of the missing-id message.
        return new BrowseVideoDetailBinding((NestedScrollView) rootView, btnWatchNow, flexTags, ivVideoDetail, llEpisode, llOptions, llSeasons, pbLoading, rvCasts, rvEpisodes, rvRelated, tvDescription, tvTitle);
    }
}
