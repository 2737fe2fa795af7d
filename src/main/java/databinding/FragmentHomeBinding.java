/*
 * Inflates or wraps fragment_home and gathers its refresh layout, image slider, category label,
 * two recycler views and circular progress indicator. Unlike the bindings that check their
 * lookups, bind here checks nothing. Each field is whatever findViewById returns, so a view absent
 * from the layout leaves its field null, and the failure shows up only where a caller uses that
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.smarteist.autoimageslider.SliderView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * View binding of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Set from a cast of the inflated root, so a layout whose top element is not a FrameLayout
     * fails in bind with ClassCastException.
     */
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final SliderView imageSlider;
    public final MaterialTextView tvCategory;
    public final RecyclerView rvCategories;
    public final RecyclerView rvVideoSections;
    public final CircularProgressIndicator piHome;

    public FragmentHomeBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, SliderView imageSlider, MaterialTextView tvCategory, RecyclerView rvCategories, RecyclerView rvVideoSections, CircularProgressIndicator piHome) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.imageSlider = imageSlider;
        this.tvCategory = tvCategory;
        this.rvCategories = rvCategories;
        this.rvVideoSections = rvVideoSections;
        this.piHome = piHome;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the home layout's root is returned; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeBinding bind(View view) {
        // The root cast runs before the lookups. Each findViewById result is passed straight to
        // the public constructor, null included.
        return new FragmentHomeBinding((FrameLayout) view, view.findViewById(R.id.swipeRefresh), view.findViewById(R.id.imageSlider), view.findViewById(R.id.tvCategory), view.findViewById(R.id.rvCategories), view.findViewById(R.id.rvVideoSections), view.findViewById(R.id.piHome));
    }
}
