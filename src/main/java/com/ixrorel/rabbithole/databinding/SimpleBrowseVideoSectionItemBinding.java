/*
 * Gives typed access to a section layout: a LinearLayout root with a banner ImageView, a
 * RecyclerView and a header TextView. The inflate overloads build the tree and hand it to bind,
 * which looks the three views up in turn and throws at the first missing one, so an instance from
 * bind holds all four views.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of simple_browse_video_section_item: a section header with its row of videos, or a banner.
 */
public final class SimpleBrowseVideoSectionItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivBannerImage;
    public final RecyclerView rvVideos;
    public final TextView tvHeader;

    /**
     * Public and unchecked: it keeps the views given, without lookups.
     */
    public SimpleBrowseVideoSectionItemBinding(LinearLayout root, ImageView ivBannerImage, RecyclerView rvVideos, TextView tvHeader) {
        this.root = root;
        this.ivBannerImage = ivBannerImage;
        this.rvVideos = rvVideos;
        this.tvHeader = tvHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimpleBrowseVideoSectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleBrowseVideoSectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout's own root, which bind casts. A true attachToParent adds
        // it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_browse_video_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds simple_browse_video_section_item, failing with the id of the first missing view. */
    public static SimpleBrowseVideoSectionItemBinding bind(View rootView) {
        int id;
        // Lookups run banner, list, header. With the banner present and rvVideos absent, the
        // message names rvVideos and tvHeader is not looked up.
        id = R.id.ivBannerImage;
        ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
        if (ivBannerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rvVideos;
        RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
        if (rvVideos == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvHeader;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws if the root is not a LinearLayout.
        return new SimpleBrowseVideoSectionItemBinding((LinearLayout) rootView, ivBannerImage, rvVideos, tvHeader);
    }
}
