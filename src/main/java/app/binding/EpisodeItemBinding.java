/*
 * Holds the views of one episode row: the ConstraintLayout root, the episode image, the play icon,
 * the title and detail texts, and a shadow view kept as a plain View. No inflate or bind exists,
 * so the row's creator supplies each view. getRoot returns the ConstraintLayout type, so no cast
 * is needed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of simple_episode_item (one row of the detail screen's episode list).
 */
public final class EpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivEpisode;
    public final ShapeableImageView ivPlay;
    public final MaterialTextView tvEpisodeDetail;
    public final MaterialTextView tvEpisodeTitle;
    public final View viewShadow;

    public EpisodeItemBinding(ConstraintLayout root, AppCompatImageView ivEpisode, ShapeableImageView ivPlay,
                              MaterialTextView tvEpisodeDetail, MaterialTextView tvEpisodeTitle, View viewShadow) {
        this.root = root;
        this.ivEpisode = ivEpisode;
        this.ivPlay = ivPlay;
        this.tvEpisodeDetail = tvEpisodeDetail;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.viewShadow = viewShadow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
