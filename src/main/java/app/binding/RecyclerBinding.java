package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root holding a RecyclerView; getRoot returns the layout, not the
 * list.
 */
public final class RecyclerBinding implements ViewBinding {

    public final RelativeLayout root;
    public final RecyclerView recycler;

    public RecyclerBinding(RelativeLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
