/*
 * Holds one row's LinearLayout root with its Material title and value texts, built directly from
 * views since no inflate or bind is defined. It matches BrowseCastViewHolder apart from the
 * Material text type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one list row.
 */
public final class CastViewHolder implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView title;
    public final MaterialTextView value;

    public CastViewHolder(LinearLayout root, MaterialTextView title, MaterialTextView value) {
        this.root = root;
        this.title = title;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
