package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * simple_category_check_item: a MaterialCardView root, which is also the card whose stroke marks
 * the selection, with the category image (ivCategory) and name (tvCategory).
 */
public final class SimpleCategoryCheckItemBinding implements ViewBinding {

    public final MaterialCardView root;
    public final MaterialCardView card;
    public final ShapeableImageView image;
    public final MaterialTextView text;

    public SimpleCategoryCheckItemBinding(MaterialCardView root, MaterialCardView card,
            ShapeableImageView image, MaterialTextView text) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
