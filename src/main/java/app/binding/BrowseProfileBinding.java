/*
 * Binds the profile layout. bind finds the logout button, then the e-mail text, then the name text
 * under the LinearLayout root, and either returns them all or throws naming the first id it could
 * not find. The inflate overloads build the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_browse_profile: the user name and e-mail and the logout button.
 */
public final class BrowseProfileBinding implements ViewBinding {

    public final LinearLayout root;
    public final Button btnLogout;
    public final TextView tvEmail;
    public final TextView tvName;

    public BrowseProfileBinding(LinearLayout root, Button btnLogout, TextView tvEmail, TextView tvName) {
        this.root = root;
        this.btnLogout = btnLogout;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BrowseProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowseProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards so bind receives the LinearLayout root itself;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_browse_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_browse_profile, failing with the id of the first missing view. */
    public static BrowseProfileBinding bind(View rootView) {
        // The order of lookups decides which id is reported: with both tvEmail and tvName absent,
        // the message names tvEmail.
        int id;
        id = R.id.btnLogout;
        Button btnLogout = ViewBindings.findChildViewById(rootView, id);
        if (btnLogout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvEmail;
        TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
        if (tvEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast unchecked, so a different root type fails with ClassCastException.
        return new BrowseProfileBinding((LinearLayout) rootView, btnLogout, tvEmail, tvName);
    }
}
