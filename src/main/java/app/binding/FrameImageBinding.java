/*
 * Holds a FrameLayout root and the image inside it, both passed to the constructor; getRoot
 * returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {

    public final FrameLayout root;
    public final ImageView image;

    public FrameImageBinding(FrameLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
