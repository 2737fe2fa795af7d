/*
 * Wraps the inflated home-browse layout so callers reach the row list and the loading spinner
 * through typed fields instead of id lookups. Both inflate methods end in bind, and bind can also
 * take a root that was already inflated. The finished holder keeps the root and its two children
 * in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_home: the home rows and the loading spinner.
 */
public final class FragmentBrowseHomeBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RecyclerView rvHomeItem;
    public final ProgressBar pbLoading;

    public FragmentBrowseHomeBinding(RelativeLayout root, RecyclerView rvHomeItem, ProgressBar pbLoading) {
        this.root = root;
        this.rvHomeItem = rvHomeItem;
        this.pbLoading = pbLoading;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBrowseHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentBrowseHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; attachment happens below, and only on request. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_browse_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_home, failing with the id of the first missing view. */
    public static FragmentBrowseHomeBinding bind(View rootView) {
        int id;
        id = R.id.rvHomeItem;
        RecyclerView rvHomeItem = ViewBindings.findChildViewById(rootView, id);
        if (rvHomeItem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast, not looked up, so a layout whose top element is not a RelativeLayout
        // throws ClassCastException here instead of the missing-view message.
        return new FragmentBrowseHomeBinding((RelativeLayout) rootView, rvHomeItem, pbLoading);
    }
}
