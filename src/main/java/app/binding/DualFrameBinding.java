package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {

    public final FrameLayout first;
    public final FrameLayout second;

    public DualFrameBinding(FrameLayout first, FrameLayout second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The root is first; second is kept only as a bound view and is never returned as root.
     */
    @Override
    public final View getRoot() {
        return first;
    }

}
