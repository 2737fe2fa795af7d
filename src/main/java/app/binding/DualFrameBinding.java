/*
 * Binds the layout whose FrameLayout root holds one FrameLayout for the search fragment. inflate
 * inflates the layout detached, adds it to parent only when asked, and passes the root to bind.
 * bind looks up searchBrowseFragment and throws a NullPointerException naming its id when that
 * view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of activity_browse_search: the frame that holds the search fragment.
 */
public final class DualFrameBinding implements ViewBinding {

    public final FrameLayout root;
    public final FrameLayout searchBrowseFragment;

    public DualFrameBinding(FrameLayout root, FrameLayout searchBrowseFragment) {
        this.root = root;
        this.searchBrowseFragment = searchBrowseFragment;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DualFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is then added with addView.
     */
    public static DualFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browse_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_browse_search, failing with the id of the first missing view. */
    public static DualFrameBinding bind(View rootView) {
        int id;
        id = R.id.searchBrowseFragment;
        FrameLayout searchBrowseFragment = ViewBindings.findChildViewById(rootView, id);
        if (searchBrowseFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must itself be a FrameLayout; any other class throws ClassCastException after
        // the child is found.
        return new DualFrameBinding((FrameLayout) rootView, searchBrowseFragment);
    }
}
