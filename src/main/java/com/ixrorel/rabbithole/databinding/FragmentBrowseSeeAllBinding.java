/*
 * Gives typed access to the see-all layout: its LinearLayout root, a RecyclerView and a title
 * TextView. inflate builds the tree and passes it to bind, which checks each view in turn and
 * throws at the first one missing, so an instance from bind holds all three.
 */
package com.ixrorel.rabbithole.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_see_all: the title and the grid of items.
 */
public final class FragmentBrowseSeeAllBinding implements ViewBinding {

    public final LinearLayout root;
    public final RecyclerView rvSeeAll;
    public final TextView tvSeeAllTitle;

    /**
     * Public and unchecked: it stores whatever views it is given, with no lookup.
     */
    public FragmentBrowseSeeAllBinding(LinearLayout root, RecyclerView rvSeeAll, TextView tvSeeAllTitle) {
        this.root = root;
        this.rvSeeAll = rvSeeAll;
        this.tvSeeAllTitle = tvSeeAllTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBrowseSeeAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBrowseSeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the call returns the layout root itself, which is the view bind
        // casts. A true attachToParent then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.fragment_browse_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_see_all, failing with the id of the first missing view. */
    public static FragmentBrowseSeeAllBinding bind(View rootView) {
        int id;
        // rvSeeAll is looked up first, so when both views are missing the message names rvSeeAll.
        id = R.id.rvSeeAll;
        RecyclerView rvSeeAll = ViewBindings.findChildViewById(rootView, id);
        if (rvSeeAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvSeeAllTitle;
        TextView tvSeeAllTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSeeAllTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentBrowseSeeAllBinding((LinearLayout) rootView, rvSeeAll, tvSeeAllTitle);
    }
}
