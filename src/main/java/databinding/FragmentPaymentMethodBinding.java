/*
 * Holds the views of the payment method screen: package, amount and expiry texts, the method list,
 * the auto-renew check box, the terms text and the continue button. Callers get an instance from
 * either inflate overload, which inflates fragment_payment_method and hands the root to bind, or
 * by calling bind on a view inflated elsewhere. bind is the only path to the private constructor,
 * so every field of a returned instance is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_payment_method (the payment method choice).
 */
public final class FragmentPaymentMethodBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView tvPackageName;
    public final MaterialTextView tvAmount;
    public final MaterialTextView tvExpiryDate;
    public final RecyclerView rvPaymentMethod;
    public final MaterialCheckBox cbAutoRenew;
    public final MaterialTextView tvBkashTerms;
    public final MaterialButton btnContinue;

    private FragmentPaymentMethodBinding(ConstraintLayout root, MaterialTextView tvPackageName, MaterialTextView tvAmount, MaterialTextView tvExpiryDate, RecyclerView rvPaymentMethod, MaterialCheckBox cbAutoRenew, MaterialTextView tvBkashTerms, MaterialButton btnContinue) {
        this.root = root;
        this.tvPackageName = tvPackageName;
        this.tvAmount = tvAmount;
        this.tvExpiryDate = tvExpiryDate;
        this.rvPaymentMethod = rvPaymentMethod;
        this.cbAutoRenew = cbAutoRenew;
        this.tvBkashTerms = tvBkashTerms;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false here always defers attaching. The root is added by hand only when attachToParent
        // is true, and then parent must not be null or the addView call throws.
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentPaymentMethodBinding bind(View rootView) {
        int id;
        // Seven lookups run in this fixed order, and the first null one breaks out with id still
        // holding its id. If, say, both tvAmount and btnContinue are missing, the message names
        // only tvAmount.
        missingId: {
            id = R.id.tvPackageName;
            MaterialTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }
            id = R.id.tvAmount;
            MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tvExpiryDate;
            MaterialTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }
            id = R.id.rvPaymentMethod;
            RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }
            id = R.id.cbAutoRenew;
            MaterialCheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (cbAutoRenew == null) {
                break missingId;
            }
            id = R.id.tvBkashTerms;
            MaterialTextView tvBkashTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvBkashTerms == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            // Reached only when all seven views were found. rootView is cast to ConstraintLayout,
            // so binding a view of another class throws a ClassCastException.
            return new FragmentPaymentMethodBinding((ConstraintLayout) rootView, tvPackageName, tvAmount, tvExpiryDate, rvPaymentMethod, cbAutoRenew, tvBkashTerms, btnContinue);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
