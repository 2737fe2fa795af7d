/*
 * Wraps the live-match layout's channel list, its progress indicator and the empty panel, with a
 * LinearLayoutCompat root. Both inflate methods end in bind, which looks each id up without checks
 * and leaves null for any view the layout lacks.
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
 * Binding of fragment_live_match: the channel list, its loading indicator and the empty view.
 */
public final class FragmentLiveMatchBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView rvLiveMatch;
    public final LinearProgressIndicator piChannel;
    public final LinearLayoutCompat llEmptyView;

    private FragmentLiveMatchBinding(LinearLayoutCompat root, RecyclerView rvLiveMatch, LinearProgressIndicator piChannel, LinearLayoutCompat llEmptyView) {
        this.root = root;
        this.rvLiveMatch = rvLiveMatch;
        this.piChannel = piChannel;
        this.llEmptyView = llEmptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentLiveMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLiveMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps layout params from parent but defers the adding;
        // the explicit addView then needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_live_match, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentLiveMatchBinding bind(View view) {
        // Arguments follow constructor order: list, progress indicator, empty panel. The root cast
        // fails with ClassCastException if the top element is another layout type.
        return new FragmentLiveMatchBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.rvLiveMatch),
                view.findViewById(R.id.piChannel),
                view.findViewById(R.id.llEmptyView));
    }
}
