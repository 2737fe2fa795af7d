/*
 * Binds one watch list tile: a relative layout root holding a badge image and a video image. The
 * single inflate overload inflates simple_watchlist_item and passes the result to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of simple_watchlist_item: one watch list tile, its poster and its premium badge.
 */
public final class SimpleWatchlistItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ShapeableImageView ivBadge;
    public final AppCompatImageView ivVideoImage;

    public SimpleWatchlistItemBinding(RelativeLayout root, ShapeableImageView ivBadge, AppCompatImageView ivVideoImage) {
        this.root = root;
        this.ivBadge = ivBadge;
        this.ivVideoImage = ivVideoImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimpleWatchlistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating leaves the tile unattached; attaching by hand requires parent to be non-null.
        View view = inflater.inflate(R.layout.simple_watchlist_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SimpleWatchlistItemBinding bind(View view) {
        // Nothing is null-checked. A view absent from the layout makes findViewById return null,
        // which is stored as is, and the root cast fails if the layout root is not a
        // RelativeLayout.
        return new SimpleWatchlistItemBinding((RelativeLayout) view, view.findViewById(R.id.ivBadge), view.findViewById(R.id.ivVideoImage));
    }
}
