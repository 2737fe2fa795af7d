/*
 * Gives typed access to one slide's layout: a FrameLayout root and its ImageView. inflate passes
 * the new tree to bind, which throws if the image view is missing.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of simple_browse_slider_item: one slide image.
 */
public final class SimpleBrowseSliderItemBinding implements ViewBinding {

    public final FrameLayout root;
    public final ImageView ivSliderImage;

    /**
     * Public and unchecked, unlike bind: it keeps the views it is passed as they are.
     */
    public SimpleBrowseSliderItemBinding(FrameLayout root, ImageView ivSliderImage) {
        this.root = root;
        this.ivSliderImage = ivSliderImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimpleBrowseSliderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleBrowseSliderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the layout root rather than parent. attachToParent
        // true then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_browse_slider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds simple_browse_slider_item, failing with the id of the first missing view. */
    public static SimpleBrowseSliderItemBinding bind(View rootView) {
        int id;
        id = R.id.ivSliderImage;
        ImageView ivSliderImage = ViewBindings.findChildViewById(rootView, id);
        if (ivSliderImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast fails if the root is not a FrameLayout.
        return new SimpleBrowseSliderItemBinding((FrameLayout) rootView, ivSliderImage);
    }
}
