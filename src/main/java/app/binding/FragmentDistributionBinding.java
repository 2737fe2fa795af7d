/*
 * Bundles the distribution screen's two lists, the two notices shown when a list has nothing, and
 * the progress indicator behind typed fields. inflate builds the layout and passes it to bind,
 * which looks each id up directly without checks. A field is therefore null whenever the layout
 * lacks it, and callers must be ready for that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_distribution: the partner channels and the series where the content is available, each with its empty notice, and the loading indicator.
 */
public final class FragmentDistributionBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView rvChannels;
    public final MaterialTextView tvNoAvailableChannels;
    public final RecyclerView rvContents;
    public final MaterialTextView tvNoAvailableContents;
    public final LinearProgressIndicator progress;

    private FragmentDistributionBinding(NestedScrollView root, RecyclerView rvChannels, MaterialTextView tvNoAvailableChannels, RecyclerView rvContents, MaterialTextView tvNoAvailableContents, LinearProgressIndicator progress) {
        this.root = root;
        this.rvChannels = rvChannels;
        this.tvNoAvailableChannels = tvNoAvailableChannels;
        this.rvContents = rvContents;
        this.tvNoAvailableContents = tvNoAvailableContents;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDistributionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDistributionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is attached by hand afterwards when
        // attachToParent is true, and parent must then be non-null.
        View view = inflater.inflate(R.layout.fragment_distribution, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentDistributionBinding bind(View view) {
        // The arguments are looked up in constructor order. findViewById searches from the root
        // inclusive, and each result is cast to the matching parameter type, so a wrong view class
        // raises ClassCastException here.
        return new FragmentDistributionBinding((NestedScrollView) view,
                view.findViewById(R.id.rvChannels),
                view.findViewById(R.id.tvNoAvailableChannels),
                view.findViewById(R.id.rvContents),
                view.findViewById(R.id.tvNoAvailableContents),
                view.findViewById(R.id.progress));
    }
}
