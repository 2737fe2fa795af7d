package base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * The screens' fragment base: its layout is inflated by Fragment, and the binding to it lives from
 * onViewCreated to onDestroyView, so subclasses use it only while their view exists.
 */
public abstract class PagedListFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public PagedListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Binds the inflated layout. */
    public abstract VB bindView(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = bindView(view);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
