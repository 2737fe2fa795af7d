package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root and one text view; getRoot returns the layout, not the text.
 */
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

}
