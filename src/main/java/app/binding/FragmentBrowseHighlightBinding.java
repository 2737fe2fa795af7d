/*
 * Binds the highlight layout. bind finds the section list and then the loading bar under the
 * RelativeLayout root, and throws with the resource name of the first one missing. inflate creates
 * the layout before handing its root to bind.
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
 * Binding of fragment_browse_highlight: the highlight sections and the loading spinner.
 */
public final class FragmentBrowseHighlightBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RecyclerView rvVideoSections;
    public final ProgressBar pbLoading;

    public FragmentBrowseHighlightBinding(RelativeLayout root, RecyclerView rvVideoSections, ProgressBar pbLoading) {
        this.root = root;
        this.rvVideoSections = rvVideoSections;
        this.pbLoading = pbLoading;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBrowseHighlightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBrowseHighlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind receives the RelativeLayout root
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_browse_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_highlight, failing with the id of the first missing view. */
    public static FragmentBrowseHighlightBinding bind(View rootView) {
        // The list is looked up first, so if both views are absent the error names
        // rvVideoSections.
        int id;
        id = R.id.rvVideoSections;
        RecyclerView rvVideoSections = ViewBindings.findChildViewById(rootView, id);
        if (rvVideoSections == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast without a check; a layout whose root is not a RelativeLayout fails with
        // ClassCastException after both lookups succeed.
        return new FragmentBrowseHighlightBinding((RelativeLayout) rootView, rvVideoSections, pbLoading);
    }
}
