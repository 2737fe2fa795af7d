/*
 * Holds the root frame, web view and linear progress indicator of the payment gateway layout. An
 * instance comes from either inflate overload or from bind on a view inflated elsewhere. Both
 * inflate overloads end in bind, which looks up each child id in turn and builds the holder only
 * when all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_nagad_pay (the Nagad gateway page).
 */
public final class FragmentNagadPayBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView wvNagad;
    public final LinearProgressIndicator progressBar;

    private FragmentNagadPayBinding(FrameLayout root, WebView wvNagad, LinearProgressIndicator progressBar) {
        this.root = root;
        this.wvNagad = wvNagad;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentNagadPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNagadPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still letting parent
        // supply layout params. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_nagad_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentNagadPayBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's id. The
        // message below therefore names the first missing view in lookup order, here the web view
        // before the progress bar.
        missingId: {
            id = R.id.wvNagad;
            WebView wvNagad = ViewBindings.findChildViewById(rootView, id);
            if (wvNagad == null) {
                break missingId;
            }
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentNagadPayBinding((FrameLayout) rootView, wvNagad, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
