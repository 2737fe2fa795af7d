/*
 * Binds the channel detail layout, looking up six views by id under the NestedScrollView root and
 * keeping them as typed fields. Both inflate overloads end in bind, which checks each view in
 * field order and throws as soon as one is missing, so a binding it returns holds no null child
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_channel_detail: title, description, logo, tags and related channels.
 */
public final class BrowseChannelDetailBinding implements ViewBinding {

    public final NestedScrollView root;
    public final Button btnWatchNow;
    public final FlexboxLayout flexTags;
    public final ImageView ivChannelDetail;
    public final RecyclerView rvRelated;
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Public and unchecked, so a binding built here directly skips bind's lookups and keeps
     * whatever views it is given.
     */
    public BrowseChannelDetailBinding(NestedScrollView root, Button btnWatchNow, FlexboxLayout flexTags, ImageView ivChannelDetail, RecyclerView rvRelated, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnWatchNow = btnWatchNow;
        this.flexTags = flexTags;
        this.ivChannelDetail = ivChannelDetail;
        this.rvRelated = rvRelated;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BrowseChannelDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowseChannelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind receives the layout's own root rather
        // than the parent; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_browse_channel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_channel_detail, failing with the id of the first missing view. */
    public static BrowseChannelDetailBinding bind(View rootView) {
        // id is declared once and reassigned before each lookup so the failure message names the
        // view being sought; for example a layout without rvRelated fails on that id after
        // btnWatchNow, flexTags and ivChannelDetail were found.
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
        id = R.id.ivChannelDetail;
        ImageView ivChannelDetail = ViewBindings.findChildViewById(rootView, id);
        if (ivChannelDetail == null) {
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
        // The root is cast without a check; a layout whose root is not a NestedScrollView fails
        // here with ClassCastException.
        return new BrowseChannelDetailBinding((NestedScrollView) rootView, btnWatchNow, flexTags, ivChannelDetail, rvRelated, tvDescription, tvTitle);
    }
}
