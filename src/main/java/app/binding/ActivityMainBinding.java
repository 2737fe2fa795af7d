/*
 * Binds the main activity layout, whose root is itself the DrawerLayout. The content panel and the
 * drawer content are bound by their own binding classes from the included views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of activity_main: the drawer, the content with its toolbar and nav host, and the
 * drawer's own content.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final ContentMainBinding contentMain;
    /**
     * Holds the same object as root, because bind passes the root view for both.
     */
    public final DrawerLayout drawerLayout;
    public final NavContentBinding navContent;
    public final NavigationView navViewMain;

    public ActivityMainBinding(DrawerLayout root, ContentMainBinding contentMain, DrawerLayout drawerLayout,
            NavContentBinding navContent, NavigationView navViewMain) {
        this.root = root;
        this.contentMain = contentMain;
        this.drawerLayout = drawerLayout;
        this.navContent = navContent;
        this.navViewMain = navViewMain;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind gets the DrawerLayout root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // Views come from plain findViewById and are passed on without null checks, unlike the
        // bindings that throw on a missing id; the root is cast to DrawerLayout twice.
        return new ActivityMainBinding((DrawerLayout) view, ContentMainBinding.bind(view.findViewById(R.id.contentMain)),
                (DrawerLayout) view, NavContentBinding.bind(view.findViewById(R.id.navContent)),
                view.findViewById(R.id.navViewMain));
    }
}
