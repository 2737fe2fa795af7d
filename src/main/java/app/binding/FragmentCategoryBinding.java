/*
 * Holds typed references to the category screen's two lists and its progress indicator, built by
 * inflating the layout or by binding an existing root. Unlike the checked bindings, bind here
 * makes no presence check, so any field is null when the layout lacks that id.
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

/**
 * Binding of fragment_category: the category chips (rvCategory), the category's sections (rvVideo) and the loading indicator.
 */
public final class FragmentCategoryBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView rvCategory;
    public final RecyclerView rvVideo;
    public final LinearProgressIndicator progressIndicator;

    private FragmentCategoryBinding(LinearLayoutCompat root, RecyclerView rvCategory, RecyclerView rvVideo, LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.rvCategory = rvCategory;
        this.rvVideo = rvVideo;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only to get layout params; attachment is a separate step and
        // needs a non-null parent when requested.
        View view = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCategoryBinding bind(View view) {
        // findViewById also tests the root itself, and each generic result is cast to its
        // parameter type, so a view of another class throws ClassCastException at this call.
        return new FragmentCategoryBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.rvCategory),
                view.findViewById(R.id.rvVideo),
                view.findViewById(R.id.progressIndicator));
    }
}
