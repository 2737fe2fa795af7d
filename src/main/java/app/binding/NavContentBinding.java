/*
 * Gathers the views of the navigation drawer content: profile image, name, email, the profile and
 * login texts, the menu list, the subscribe panel and the version text. inflate creates
 * nav_content detached, adds it to parent only on request, then passes it to bind, which looks up
 * each view by id. bind checks nothing, so an absent id leaves its field null, and the failure
 * appears only when a caller uses that field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout nav_content.
 */
public final class NavContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeableImageView ivProfileImage;
    public final MaterialTextView tvName;
    public final MaterialTextView tvEmailAddress;
    public final MaterialTextView tvViewProfile;
    public final MaterialTextView tvLoginFirst;
    public final RecyclerView rvNavMenu;
    public final LinearLayoutCompat llSubscribeNow;
    public final MaterialTextView tvAppVersion;

    public NavContentBinding(LinearLayout root, ShapeableImageView ivProfileImage, MaterialTextView tvName, MaterialTextView tvEmailAddress, MaterialTextView tvViewProfile, MaterialTextView tvLoginFirst, RecyclerView rvNavMenu, LinearLayoutCompat llSubscribeNow, MaterialTextView tvAppVersion) {
        this.root = root;
        this.ivProfileImage = ivProfileImage;
        this.tvName = tvName;
        this.tvEmailAddress = tvEmailAddress;
        this.tvViewProfile = tvViewProfile;
        this.tvLoginFirst = tvLoginFirst;
        this.rvNavMenu = rvNavMenu;
        this.llSubscribeNow = llSubscribeNow;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NavContentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout parameters from, so the
        // root's own layout_width and layout_height are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    public static NavContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // parameters from parent without attaching it; the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.nav_content, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavContentBinding bind(View view) {
        // findViewById searches the whole subtree. Each result is cast to its parameter type, so a
        // view of another class under one of these ids throws ClassCastException. The root cast
        // requires nav_content's top element to be a LinearLayout.
        return new NavContentBinding((LinearLayout) view, view.findViewById(R.id.ivProfileImage), view.findViewById(R.id.tvName), view.findViewById(R.id.tvEmailAddress), view.findViewById(R.id.tvViewProfile), view.findViewById(R.id.tvLoginFirst), view.findViewById(R.id.rvNavMenu), view.findViewById(R.id.llSubscribeNow), view.findViewById(R.id.tvAppVersion));
    }
}
