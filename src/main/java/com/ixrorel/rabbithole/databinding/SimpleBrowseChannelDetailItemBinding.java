/*
 * Gives typed access to a single-image layout: a FrameLayout root and its ImageView. inflate
 * builds the tree and passes it to bind, which throws if the image view is absent.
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
 * Binding of simple_browse_channel_detail_item: one channel poster.
 */
public final class SimpleBrowseChannelDetailItemBinding implements ViewBinding {

    public final FrameLayout root;
    public final ImageView ivChannel;

    /**
     * Public and unchecked: it keeps whatever views it is given, with no lookup.
     */
    public SimpleBrowseChannelDetailItemBinding(FrameLayout root, ImageView ivChannel) {
        this.root = root;
        this.ivChannel = ivChannel;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SimpleBrowseChannelDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleBrowseChannelDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root, the view bind casts. attachToParent true then adds
        // it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_browse_channel_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds simple_browse_channel_detail_item, failing with the id of the first missing view. */
    public static SimpleBrowseChannelDetailItemBinding bind(View rootView) {
        int id;
        id = R.id.ivChannel;
        ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
        if (ivChannel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast throws if the root is not a FrameLayout.
        return new SimpleBrowseChannelDetailItemBinding((FrameLayout) rootView, ivChannel);
    }
}
