/*
 * Gives typed access to a layout whose FrameLayout root holds one CarouselView. The inflate
 * overloads build the tree from the layout and hand it to bind, which throws if the carousel is
 * absent.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.carousel.CarouselView;

/**
 * Binding of simple_browse_slider: the auto-advancing carousel of the home sliders.
 */
public final class SimpleBrowseSliderBinding implements ViewBinding {

    public final FrameLayout root;
    public final CarouselView container;

    /**
     * Public, so it stores any views given to it without the lookup bind does.
     */
    public SimpleBrowseSliderBinding(FrameLayout root, CarouselView container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimpleBrowseSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleBrowseSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attach is false, the call returns the layout root that bind casts. Adding to
        // parent is done after and needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_browse_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds simple_browse_slider, failing with the id of the first missing view. */
    public static SimpleBrowseSliderBinding bind(View rootView) {
        int id;
        id = R.id.container;
        CarouselView container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws if the root is not a FrameLayout.
        return new SimpleBrowseSliderBinding((FrameLayout) rootView, container);
    }
}
