/*
 * Provides the highlights screen's category chips, its sections list and its progress indicator as
 * typed fields, built by inflating the layout or by binding an existing root. bind makes no
 * presence checks, so a missing id simply yields a null field.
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
 * Binding of fragment_highlights: the highlight category chips, the sections and the loading indicator.
 */
public final class FragmentHighlightsBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView rvCategories;
    public final RecyclerView rvVideoSections;
    public final LinearProgressIndicator progressIndicator;

    private FragmentHighlightsBinding(LinearLayoutCompat root, RecyclerView rvCategories, RecyclerView rvVideoSections, LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.rvCategories = rvCategories;
        this.rvVideoSections = rvVideoSections;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentHighlightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHighlightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; attachment is a separate step taken on request,
        // and it needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_highlights, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentHighlightsBinding bind(View view) {
        // Each findViewById result is cast to its parameter's type and the root itself is also
        // searched, so a view of the wrong class throws ClassCastException.
        return new FragmentHighlightsBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.rvCategories),
                view.findViewById(R.id.rvVideoSections),
                view.findViewById(R.id.progressIndicator));
    }
}
