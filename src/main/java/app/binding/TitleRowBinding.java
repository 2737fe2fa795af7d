/*
 * Pairs a LinearLayoutCompat row with a MaterialTextView title taken from the caller; getRoot
 * returns the row itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleRowBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final MaterialTextView title;

    public TitleRowBinding(LinearLayoutCompat root, MaterialTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
