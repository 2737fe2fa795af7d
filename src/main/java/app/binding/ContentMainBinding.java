/*
 * Binds the main content layout: its CoordinatorLayout root, the toolbar and the fragment
 * container for the navigation host, looked up with findViewById. ActivityMainBinding calls bind
 * here on the included content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout content_main.
 */
public final class ContentMainBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final FragmentContainerView navHostMainFragment;

    public ContentMainBinding(CoordinatorLayout root, Toolbar toolbar, FragmentContainerView navHostMainFragment) {
        this.root = root;
        this.toolbar = toolbar;
        this.navHostMainFragment = navHostMainFragment;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards so bind gets the CoordinatorLayout root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentMainBinding bind(View view) {
        // No null checks here: findViewById returns null for an absent id, which is stored as is,
        // and the root is cast unchecked.
        return new ContentMainBinding((CoordinatorLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.navHostMainFragment));
    }
}
