/*
 * Holds a RelativeLayout root and a thumbnail image inside it, both passed to the constructor;
 * getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeThumbBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView thumb;

    public RelativeThumbBinding(RelativeLayout root, ImageView thumb) {
        this.root = root;
        this.thumb = thumb;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
