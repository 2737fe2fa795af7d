/*
 * Binds the layout made of a RelativeLayout root with a single TextView. inflate inflates the
 * layout detached, adds it to parent only when asked, and passes it to bind. bind throws a
 * NullPointerException naming the text id when that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;

public final class RelativeTextBinding implements ViewBinding {

    public final RelativeLayout root;
    public final TextView text;

    public RelativeTextBinding(RelativeLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RelativeTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_browse_splash_screen, parent, false);
        // With attachToParent true, parent must be non-null, because the root is added with
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds activity_browse_splash_screen (root RelativeLayout, TextView text). */
    public static RelativeTextBinding bind(View rootView) {
        TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        // Requires the root to be a RelativeLayout; another class throws ClassCastException once
        // the text is found.
        return new RelativeTextBinding((RelativeLayout) rootView, text);
    }
}
