/*
 * Pairs a LinearLayoutCompat row with its MaterialTextView title, both passed in by the caller;
 * getRoot returns the row.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextRowBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final MaterialTextView title;

    public TextRowBinding(LinearLayoutCompat root, MaterialTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
