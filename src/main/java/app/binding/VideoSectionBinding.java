/*
 * Holds the views of one video section row: the LinearLayoutCompat root, the banner image, the
 * header text and the nested RecyclerView for the section's items. It has no inflate or bind; the
 * caller finds the views and passes them in. Its root field is named rootView, unlike the other
 * bindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * simple_video_section_item: a section row with its banner image, its header and the nested list
 * of its videos or series.
 */
public final class VideoSectionBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;
    public final ShapeableImageView ivBannerImage;
    public final RecyclerView rvVideos;
    public final MaterialTextView tvHeader;

    /**
     * Parameters follow the field order, so callers pass the list before the header.
     */
    public VideoSectionBinding(LinearLayoutCompat rootView, ShapeableImageView ivBannerImage,
            RecyclerView rvVideos, MaterialTextView tvHeader) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.rvVideos = rvVideos;
        this.tvHeader = tvHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
