package app.binding;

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

}
