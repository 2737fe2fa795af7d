/*
 * Holds the root, icon and name of one menu list row. It has no inflate or bind, so whoever
 * creates it must find the three views and pass them in. The fields are final and set once.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one list row.
 */
public final class MenuViewHolder implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ShapeableImageView ivIcon;
    public final MaterialTextView tvMenuName;

    public MenuViewHolder(LinearLayoutCompat root, ShapeableImageView ivIcon, MaterialTextView tvMenuName) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvMenuName = tvMenuName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
