/*
 * Binds one slider item: the image, the title, and the watch and share buttons on a RelativeLayout
 * root. inflate makes simple_slider_item detached, attaches it to parent if asked, and hands it to
 * bind. bind looks up the four children by id without checking them, so a missing id leaves a null
 * field for the caller to meet later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout simple_slider_item.
 */
public final class SliderBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ShapeableImageView ivSliderImage;
    public final MaterialTextView tvSliderTitle;
    public final MaterialButton btnWatchNow;
    public final MaterialButton btnShare;

    public SliderBinding(RelativeLayout root, ShapeableImageView ivSliderImage, MaterialTextView tvSliderTitle, MaterialButton btnWatchNow, MaterialButton btnShare) {
        this.root = root;
        this.ivSliderImage = ivSliderImage;
        this.tvSliderTitle = tvSliderTitle;
        this.btnWatchNow = btnWatchNow;
        this.btnShare = btnShare;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SliderBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root, for example by returning it
        // from a pager adapter.
        return inflate(inflater, null, false);
    }

    public static SliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_slider_item, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SliderBinding bind(View view) {
        // Each findViewById result is cast to its parameter type, so a view of another class under
        // one of these ids throws ClassCastException; the root must be a RelativeLayout.
        return new SliderBinding((RelativeLayout) view, view.findViewById(R.id.ivSliderImage), view.findViewById(R.id.tvSliderTitle), view.findViewById(R.id.btnWatchNow), view.findViewById(R.id.btnShare));
    }
}
