/*
 * Binds the subscription purchase layout: a progress indicator, title, description and price
 * texts, and the pay button, under a ConstraintLayout root. inflate creates the layout from
 * fragment_google_in_app_purchase, a resource whose name differs from the class name, and hands it
 * to bind. bind checks the five views in a fixed order and builds the holder only when all of them
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_google_in_app_purchase (the Google Play subscription).
 */
public final class FragmentPaymentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvDescription;
    public final MaterialTextView tvPrice;
    public final MaterialButton btnPayment;

    private FragmentPaymentBinding(ConstraintLayout root, LinearProgressIndicator progressBar, MaterialTextView tvTitle, MaterialTextView tvDescription, MaterialTextView tvPrice, MaterialButton btnPayment) {
        this.root = root;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.btnPayment = btnPayment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below so that it happens only on request; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_google_in_app_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentPaymentBinding bind(View rootView) {
        int id;
        // Leaving this block by break means id holds the first missing view's id. For example,
        // with progressBar and tvPrice both missing, the message names progressBar because it is
        // checked first.
        missingId: {
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.btnPayment;
            MaterialButton btnPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }
            // Only a run in which all five lookups succeeded gets here. The root is cast, not
            // looked up, so a different root type throws ClassCastException.
            return new FragmentPaymentBinding((ConstraintLayout) rootView, progressBar, tvTitle, tvDescription, tvPrice, btnPayment);
        }
        // getResourceName gives the full package:type/entry name of the failed id, which is
        // appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
