/*
 * Binds the carrier payment layout: a progress indicator, the payment panel with its invoice and
 * subscription texts, three nested containers each wrapped by its own binding, and a footer text.
 * bind walks the ids in a fixed order inside a labeled block and leaves the block as soon as one
 * is absent, so the shared id variable names the culprit. The nested containers are only checked
 * for presence here. Their inner views are bound by the nested binding classes, so the holder
 * exposes them as bindings rather than raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_gp_dob_pay (GP carrier payment), with its number, PIN and result panels.
 */
public final class FragmentGpDobPayBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LinearProgressIndicator piGpDob;
    public final LinearLayoutCompat llGpPayment;
    public final MaterialTextView tvInvoiceNo;
    public final MaterialTextView tvSubscriptionAmount;
    public final MaterialTextView tvCycle;
    public final MaterialTextView tvAutoRenew;
    public final MaterialTextView tvStartDate;
    public final MaterialTextView tvEndDate;
    public final PhoneNumberBinding containerPhoneNumber;
    public final LayoutPaymentOtpBinding containerOtp;
    public final YesNoDialogBinding containerPaymentSuccess;
    public final MaterialTextView tvCopyright;

    private FragmentGpDobPayBinding(NestedScrollView root, LinearProgressIndicator piGpDob, LinearLayoutCompat llGpPayment, MaterialTextView tvInvoiceNo, MaterialTextView tvSubscriptionAmount, MaterialTextView tvCycle, MaterialTextView tvAutoRenew, MaterialTextView tvStartDate, MaterialTextView tvEndDate, PhoneNumberBinding containerPhoneNumber, LayoutPaymentOtpBinding containerOtp, YesNoDialogBinding containerPaymentSuccess, MaterialTextView tvCopyright) {
        this.root = root;
        this.piGpDob = piGpDob;
        this.llGpPayment = llGpPayment;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvSubscriptionAmount = tvSubscriptionAmount;
        this.tvCycle = tvCycle;
        this.tvAutoRenew = tvAutoRenew;
        this.tvStartDate = tvStartDate;
        this.tvEndDate = tvEndDate;
        this.containerPhoneNumber = containerPhoneNumber;
        this.containerOtp = containerOtp;
        this.containerPaymentSuccess = containerPaymentSuccess;
        this.tvCopyright = tvCopyright;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentGpDobPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGpDobPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only for layout params, then attached on request; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gp_dob_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentGpDobPayBinding bind(View rootView) {
        int id;
        // Each break leaves this block with id holding the id that failed. Only a complete run
        // reaches the return inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.piGpDob;
            LinearProgressIndicator piGpDob = ViewBindings.findChildViewById(rootView, id);
            if (piGpDob == null) {
                break missingId;
            }
            id = R.id.llGpPayment;
            LinearLayoutCompat llGpPayment = ViewBindings.findChildViewById(rootView, id);
            if (llGpPayment == null) {
                break missingId;
            }
            id = R.id.tvInvoiceNo;
            MaterialTextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceNo == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionAmount;
            MaterialTextView tvSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionAmount == null) {
                break missingId;
            }
            id = R.id.tvCycle;
            MaterialTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }
            id = R.id.tvAutoRenew;
            MaterialTextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenew == null) {
                break missingId;
            }
            id = R.id.tvStartDate;
            MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }
            id = R.id.tvEndDate;
            MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }
            id = R.id.containerPhoneNumber;
            // The container is fetched as a plain View because only its presence is checked before
            // the nested binding takes over.
            View containerPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
            if (containerPhoneNumberView == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind propagates as is, not through the
            // missingId path, because the break covers only the null checks in this method.
            PhoneNumberBinding containerPhoneNumber = PhoneNumberBinding.Companion.bind(containerPhoneNumberView);
            id = R.id.containerOtp;
            View containerOtpView = ViewBindings.findChildViewById(rootView, id);
            if (containerOtpView == null) {
                break missingId;
            }
            // This nested binding is called through a static bind, while the other two are called
            // through Companion.
            LayoutPaymentOtpBinding containerOtp = LayoutPaymentOtpBinding.bind(containerOtpView);
            id = R.id.containerPaymentSuccess;
            View containerPaymentSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (containerPaymentSuccessView == null) {
                break missingId;
            }
            YesNoDialogBinding containerPaymentSuccess = YesNoDialogBinding.Companion.bind(containerPaymentSuccessView);
            id = R.id.tvCopyright;
            MaterialTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }
            // The checks above do not guard this cast, so a root that is not a NestedScrollView
            // throws ClassCastException rather than the missing-view error.
            return new FragmentGpDobPayBinding((NestedScrollView) rootView, piGpDob, llGpPayment, tvInvoiceNo, tvSubscriptionAmount, tvCycle, tvAutoRenew, tvStartDate, tvEndDate, containerPhoneNumber, containerOtp, containerPaymentSuccess, tvCopyright);
        }
        // The string local reuses the label's name, which Java allows because labels have their
        // own namespace. getResourceName turns the id into its package:type/entry form; for
        // example, the name ends in id/tvCycle when tvCycle was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
