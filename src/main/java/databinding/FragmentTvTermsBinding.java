/*
 * Binds the TV terms screen: a close image button and a web view under a linear layout root. Both
 * inflate overloads go through bind, which checks the close button before the web view and throws
 * at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_tv_terms: the close button and the web view of the terms page.
 */
public final class FragmentTvTermsBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageButton ibClose;
    public final WebView wvMain;

    public FragmentTvTermsBinding(LinearLayout root, ImageButton ibClose, WebView wvMain) {
        this.root = root;
        this.ibClose = ibClose;
        this.wvMain = wvMain;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTvTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTvTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached. With attachToParent true the root is added to parent by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_tv_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_tv_terms, failing with the id of the first missing view. */
    public static FragmentTvTermsBinding bind(View rootView) {
        // id is reassigned before each lookup, so each throw uses the id of the view that was just
        // not found.
        int id;
        id = R.id.ibClose;
        ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
        if (ibClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.wvMain;
        WebView wvMain = ViewBindings.findChildViewById(rootView, id);
        if (wvMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentTvTermsBinding((LinearLayout) rootView, ibClose, wvMain);
    }
}
