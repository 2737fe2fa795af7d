/*
 * Holds one category card: the MaterialCardView root, its shapeable image and its name text. The
 * views are passed straight to the constructor because no inflate or bind is defined, and getRoot
 * returns the card as a plain View.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one list row.
 */
public final class CategoryViewHolder implements ViewBinding {
    public final MaterialCardView root;
    public final ShapeableImageView ivCategoryImage;
    public final MaterialTextView tvCategoryName;

    public CategoryViewHolder(MaterialCardView root, ShapeableImageView ivCategoryImage, MaterialTextView tvCategoryName) {
        this.root = root;
        this.ivCategoryImage = ivCategoryImage;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
