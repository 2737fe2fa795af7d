/*
 * Binds the permanent-delete panel: cancel and delete buttons under a linear layout root. The TV
 * account delete screen's binding calls bind on this panel's included root. The inflate overloads
 * inflate the panel on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of layout_tv_permanently_delete_account: the last, permanent-delete panel of the TV account delete screen.
 */
public final class PermanentlyDeleteAccountBinding implements ViewBinding {

    public final LinearLayout root;
    public final Button btnCancel;
    public final Button btnDelete;

    public PermanentlyDeleteAccountBinding(LinearLayout root, Button btnCancel, Button btnDelete) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PermanentlyDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermanentlyDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The panel is inflated unattached and added by hand only when asked, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_tv_permanently_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_tv_permanently_delete_account, failing with the id of the first missing view. */
    public static PermanentlyDeleteAccountBinding bind(View rootView) {
        // The cancel button is checked first, so if both buttons are missing the message names
        // btnCancel. When reached through the enclosing screen's bind, the throw still comes from
        // here and names this panel's button.
        int id;
        id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnDelete;
        Button btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new PermanentlyDeleteAccountBinding((LinearLayout) rootView, btnCancel, btnDelete);
    }
}
