/*
 * Binds the category screen layout: a RelativeLayout root holding the rvVideoSections list.
 * inflate inflates the layout detached and adds it to parent only on request. bind then checks for
 * the list and throws a NullPointerException naming its id when the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

public final class RecyclerBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RecyclerView rvVideoSections;

    public RecyclerBinding(RelativeLayout root, RecyclerView rvVideoSections) {
        this.root = root;
        this.rvVideoSections = rvVideoSections;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_browse_category, parent, false);
        // With attachToParent true, parent must be non-null, since the root is added to it
        // explicitly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_category, failing with the id of the first missing view. */
    public static RecyclerBinding bind(View rootView) {
        int id;
        id = R.id.rvVideoSections;
        RecyclerView rvVideoSections = ViewBindings.findChildViewById(rootView, id);
        if (rvVideoSections == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast requires a RelativeLayout; any other class throws ClassCastException after
        // the list is found.
        return new RecyclerBinding((RelativeLayout) rootView, rvVideoSections);
    }
}
