/*
 * Binds the payment result layout: the status frame and icon, two texts and a continue button,
 * under a ConstraintLayout root. Both inflate methods end in bind, which checks the five views in
 * a fixed order inside a labeled block and exits the block at the first absent one. Because id is
 * updated before each lookup, the code after the block can name the missing view in its exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_payment_success (the payment result).
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RelativeLayout relStatus;
    public final AppCompatImageView ivStatus;
    public final MaterialTextView tvSubscribing;
    public final MaterialTextView tvSubscribingMessage;
    public final MaterialButton btnContinue;

    private FragmentPaymentSuccessBinding(ConstraintLayout root, RelativeLayout relStatus, AppCompatImageView ivStatus, MaterialTextView tvSubscribing, MaterialTextView tvSubscribingMessage, MaterialButton btnContinue) {
        this.root = root;
        this.relStatus = relStatus;
        this.ivStatus = ivStatus;
        this.tvSubscribing = tvSubscribing;
        this.tvSubscribingMessage = tvSubscribingMessage;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; addView below attaches the view
        // when attachToParent is set and then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentPaymentSuccessBinding bind(View rootView) {
        int id;
        // Every null check breaks out of this labeled block, and the return inside is the only
        // normal exit, so the lines after the block run only when a view is missing.
        missingId: {
            id = R.id.relStatus;
            RelativeLayout relStatus = ViewBindings.findChildViewById(rootView, id);
            if (relStatus == null) {
                break missingId;
            }
            // ivStatus is looked up from the root, not from relStatus, so it is found wherever it
            // sits below the root.
            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }
            id = R.id.tvSubscribing;
            MaterialTextView tvSubscribing = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribing == null) {
                break missingId;
            }
            id = R.id.tvSubscribingMessage;
            MaterialTextView tvSubscribingMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribingMessage == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            // The checks above do not guard the cast of rootView, so a root of another type throws
            // ClassCastException.
            return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, relStatus, ivStatus, tvSubscribing, tvSubscribingMessage, btnContinue);
        }
        // For example, when btnContinue is the only missing view, id still equals R.id.btnContinue
        // and the message ends with its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
