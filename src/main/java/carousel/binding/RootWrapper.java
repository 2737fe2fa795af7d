/*
 * Holds a view binding's root and its pager container, tagged by an int kind that decides how
 * getRoot returns the root. bind finds the pager child by id in an inflated view and builds a
 * kind-1 wrapper, and getPager casts the stored container back to ViewPager2.
 */
package carousel.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.carousel.CarouselView;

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
                return (CarouselView) root;
        }
    }

    /** The pager of carousel_view. */
    public ViewPager2 getPager() {
        return (ViewPager2) container;
    }

    /** Binds carousel_view inflated into its CarouselView (kind 1). */
    public static RootWrapper bind(View root) {
        ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.container1);
        if (pager == null) {
            // Binding stops here when the layout lacks the pager, and the message names the
            // missing id's resource so the wrong layout is easy to find.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.container1));
        }
        return new RootWrapper(1, root, pager);
    }
}
