package carousel.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.carousel.CarouselView;

/**
 * Binding wrapper whose getRoot type depends on kind; root and container are stored as given.
 */
public final class RootWrapper implements ViewBinding {
    public final int kind;

    public final View root;

    public final ViewGroup container;

    public RootWrapper(int kind, View root, ViewGroup container) {
        this.kind = kind;
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        int kind = this.kind;
        View root = this.root;

        // Every kind other than 0 wraps a CarouselView root
        switch (kind) {
            case 0:
                return root;
            default:
                // A nonzero kind holding any other view type fails here with ClassCastException.
                return (CarouselView) root;
        }
    }
}
