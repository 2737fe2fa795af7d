/*
 * Holds one episode item's ConstraintLayout root with its episode image and play icon. getRoot
 * returns the ConstraintLayout type itself, so callers get the layout without a cast; no inflate
 * or bind is defined.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of simple_browse_episode_item (one episode of the TV detail screen's row).
 */
public final class BrowseEpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivEpisode;
    public final ImageView ivPlay;

    public BrowseEpisodeItemBinding(ConstraintLayout root, ImageView ivEpisode, ImageView ivPlay) {
        this.root = root;
        this.ivEpisode = ivEpisode;
        this.ivPlay = ivPlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
