/*
 * Holds the LinearLayoutCompat root, the title text, the RecyclerView and the linear progress
 * indicator of fragment_see_all_highlights. Both inflate overloads inflate that layout and hand
 * the result to bind, which casts the root and looks up the three children by id.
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
 * Binding of fragment_see_all_highlights: the title, the paged grid and the loading indicator.
 */
public final class FragmentSeeAllHighlightsBinding implements ViewBinding {
    /**
     * Exposed directly as well as through getRoot.
     */
    public final LinearLayoutCompat root;
    public final MaterialTextView tvSeeAllHighlightsTitle;
    public final RecyclerView rvSeeAllHighlights;
    public final LinearProgressIndicator progressIndicator;

    private FragmentSeeAllHighlightsBinding(LinearLayoutCompat root, MaterialTextView tvSeeAllHighlightsTitle, RecyclerView rvSeeAllHighlights, LinearProgressIndicator progressIndicator) {
        this.root = root;
        this.tvSeeAllHighlightsTitle = tvSeeAllHighlightsTitle;
        this.rvSeeAllHighlights = rvSeeAllHighlights;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentSeeAllHighlightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSeeAllHighlightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done separately below.
        View view = inflater.inflate(R.layout.fragment_see_all_highlights, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSeeAllHighlightsBinding bind(View view) {
        // Each child comes straight from view.findViewById, so the fields hold whatever it
        // returns. Casting the root to LinearLayoutCompat throws ClassCastException for any other
        // root type.
        return new FragmentSeeAllHighlightsBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.tvSeeAllHighlightsTitle),
                view.findViewById(R.id.rvSeeAllHighlights),
                view.findViewById(R.id.progressIndicator));
    }
}
