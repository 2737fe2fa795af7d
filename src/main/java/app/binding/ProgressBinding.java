/*
 * Binds a ConstraintLayout root containing a progress indicator. With no inflate method here,
 * callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrorel.rabbithole.R;

public final class ProgressBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final LinearProgressIndicator progress;

    public ProgressBinding(ConstraintLayout root, LinearProgressIndicator progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds fragment_paypal_payment; a missing indicator fails with its id name. */
    public static ProgressBinding bind(View rootView) {
        LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) {
            // concat builds the same message as string + would, with the full resource name of the
            // progress id appended.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress)));
        }
        // A root that is not a ConstraintLayout throws ClassCastException after the indicator is
        // found.
        return new ProgressBinding((ConstraintLayout) rootView, progress);
    }

}
