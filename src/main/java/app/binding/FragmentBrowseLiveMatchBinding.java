/*
 * Gives typed access to the live-match browse layout: its channel list, the panel shown when that
 * list is empty, and the spinner. Both inflate paths finish in bind, which checks each child in a
 * fixed order before building the holder. Once bind returns, all three fields are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_live_match: the channel list, its empty view and the loading spinner.
 */
public final class FragmentBrowseLiveMatchBinding implements ViewBinding {

    public final RelativeLayout root;
    public final LinearLayout llEmptyView;
    public final ProgressBar pbLoading;
    public final RecyclerView rvLiveMatch;

    public FragmentBrowseLiveMatchBinding(RelativeLayout root, LinearLayout llEmptyView, ProgressBar pbLoading, RecyclerView rvLiveMatch) {
        this.root = root;
        this.llEmptyView = llEmptyView;
        this.pbLoading = pbLoading;
        this.rvLiveMatch = rvLiveMatch;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBrowseLiveMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBrowseLiveMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent only for layout params and is added by hand when
        // attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_browse_live_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_live_match, failing with the id of the first missing view. */
    public static FragmentBrowseLiveMatchBinding bind(View rootView) {
        int id;
        // The lookups run in the order empty view, spinner, list, so the error names the first
        // absent one in that order. For example, with only rvLiveMatch absent, the message names
        // rvLiveMatch.
        id = R.id.llEmptyView;
        LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (llEmptyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rvLiveMatch;
        RecyclerView rvLiveMatch = ViewBindings.findChildViewById(rootView, id);
        if (rvLiveMatch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A top element other than a RelativeLayout fails in this cast with ClassCastException
        // rather than with the missing-view message.
        return new FragmentBrowseLiveMatchBinding((RelativeLayout) rootView, llEmptyView, pbLoading, rvLiveMatch);
    }
}
