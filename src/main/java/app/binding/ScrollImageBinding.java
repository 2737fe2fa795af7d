package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.ImageCardView;
import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {

    // Which layout this binding was created for; decides the class of the root view.
    public final int layoutType;
    public final ViewGroup rootView;

    public ScrollImageBinding(ViewGroup rootView, int type) {
        layoutType = type;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        // 0 expects NestedScrollView, 1 LinearLayout, 2 and any other value ImageCardView; a
        // mismatched rootView throws ClassCastException.
        switch (layoutType) {
            case 0:
                return (NestedScrollView) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
            default:
                return (ImageCardView) rootView;
        }
    }


    /** Binds a layout by its root: 0 for a NestedScrollView, 1 for a LinearLayout, 2 otherwise. */
    public static ScrollImageBinding bind(View rootView) {
        int type = rootView instanceof NestedScrollView ? 0 : rootView instanceof LinearLayout ? 1 : 2;
        return new ScrollImageBinding((ViewGroup) rootView, type);
    }
}
