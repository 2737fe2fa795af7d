/*
 * Holds a row's LinearLayout root with its title and value texts. There is no inflate or bind, so
 * whoever builds the row passes the views straight to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one list row.
 */
public final class BrowseCastViewHolder implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView value;

    public BrowseCastViewHolder(LinearLayout root, TextView title, TextView value) {
        this.root = root;
        this.title = title;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
