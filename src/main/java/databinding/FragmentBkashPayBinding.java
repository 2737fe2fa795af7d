/*
 * Inflates or wraps fragment_bkash_pay, keeping its WebView and linear progress indicator as
 * fields beside the FrameLayout root. bind checks wvBkash, then progressBar. If either is absent
 * it throws a NullPointerException naming the first one missing, so a returned binding holds both
 * views.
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
 * Binding of fragment_bkash_pay (the bKash gateway page).
 */
public final class FragmentBkashPayBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView wvBkash;
    public final LinearProgressIndicator progressBar;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private FragmentBkashPayBinding(FrameLayout root, WebView wvBkash, LinearProgressIndicator progressBar) {
        this.root = root;
        this.wvBkash = wvBkash;
        this.progressBar = progressBar;
    }

    /**
     * Returns the root typed as FrameLayout, so no cast is needed at the call site.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentBkashPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBkashPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the page's own root; the parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.fragment_bkash_pay, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentBkashPayBinding bind(View rootView) {
        int id;
        // A break skips the return, leaving id set to the view that was not found.
        missingId: {
            id = R.id.wvBkash;
            WebView wvBkash = ViewBindings.findChildViewById(rootView, id);
            if (wvBkash == null) {
                break missingId;
            }
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentBkashPayBinding((FrameLayout) rootView, wvBkash, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
