package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.presentation.components.TvNavigationView;

/**
 * Binding for a RelativeLayout root holding a fragment container, the TV navigation view and a
 * divider; getRoot always returns that layout.
 */
public final class TvNavigationBinding implements ViewBinding {

    public final RelativeLayout root;
    public final FragmentContainerView fragmentContainer;
    public final TvNavigationView navigation;
    public final View divider;

    public TvNavigationBinding(
            RelativeLayout root,
            FragmentContainerView fragmentContainer,
            TvNavigationView navigation,
            View divider) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.navigation = navigation;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
