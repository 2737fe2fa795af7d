/*
 * Inflates or wraps the delete-account panel's layout into a LinearLayout root, a cancel button, a
 * continue button and a check-box image, each held as a final field. Both inflate overloads pass
 * through bind, where each view is found and checked. The public constructor takes views as given,
 * with none of bind's checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of layout_tv_delete_account: the delete-account panel of the TV account delete screen.
 */
public final class DeleteAccountBinding implements ViewBinding {

    /**
     * Comes from casting the inflated root in bind; a layout whose top element is not a
     * LinearLayout throws ClassCastException there.
     */
    public final LinearLayout root;
    public final Button btnCancel;
    public final Button btnContinue;
    public final ImageView ivCheckBox;

    public DeleteAccountBinding(LinearLayout root, Button btnCancel, Button btnContinue, ImageView ivCheckBox) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.ivCheckBox = ivCheckBox;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached and its layout
        // params are not taken from any container.
        return inflate(inflater, null, false);
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the panel's root; the parent
        // still lets it build matching layout params.
        View root = inflater.inflate(R.layout.layout_tv_delete_account, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then needs a non-null parent or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_tv_delete_account, failing with the id of the first missing view. */
    public static DeleteAccountBinding bind(View rootView) {
        int id;
        // The order sets which id a failure names: btnCancel is checked first, ivCheckBox last.
        id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnContinue;
        Button btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ivCheckBox;
        ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (ivCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DeleteAccountBinding((LinearLayout) rootView, btnCancel, btnContinue, ivCheckBox);
    }
}
