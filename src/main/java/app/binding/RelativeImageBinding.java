/*
 * Holds a RelativeLayout root and an image inside it, both passed to the constructor; getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView image;

    public RelativeImageBinding(RelativeLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
