/*
 * Wraps the see-all screen's views: its title, its list and its progress indicator, under a
 * LinearLayoutCompat root. The constructor is private, so instances come only from inflate or
 * bind. inflate creates the layout detached, attaches it if asked, and passes it to bind. bind
 * does no null checks, so a missing id yields a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_see_all: the title, the paged grid and the loading indicator.
 */
public final class SeeAllBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialTextView tvSeeAllTitle;
    public final RecyclerView rvSeeAll;
    public final LinearProgressIndicator progress;

    private SeeAllBinding(LinearLayoutCompat root, MaterialTextView tvSeeAllTitle, RecyclerView rvSeeAll, LinearProgressIndicator progress) {
        this.root = root;
        this.tvSeeAllTitle = tvSeeAllTitle;
        this.rvSeeAll = rvSeeAll;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot() itself.
     */
    public static SeeAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SeeAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_see_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast requires fragment_see_all's top element to be a LinearLayoutCompat, otherwise
     * ClassCastException; each child lookup is cast to its parameter type the same way.
     */
    public static SeeAllBinding bind(View view) {
        return new SeeAllBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.tvSeeAllTitle),
                view.findViewById(R.id.rvSeeAll),
                view.findViewById(R.id.progress));
    }
}
