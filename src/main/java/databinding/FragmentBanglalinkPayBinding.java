/*
 * Inflates or wraps fragment_banglalink_pay and collects its progress indicator, five text views
 * and three included panels into final fields. bind looks the views up in field order inside a
 * labeled block. The first missing one breaks out with its id still in id, and the code after the
 * block turns that id into a resource name for the exception. Each included panel's container view
 * is handed to that panel's own binding class, so the three container fields hold bindings rather
 * than plain views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LayoutBlPaymentSuccessBinding;
import app.binding.LayoutBlPhoneNumberBinding;
import app.binding.LayoutPaymentOtpBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_banglalink_pay (Banglalink carrier payment), with its number, PIN and result panels.
 */
public final class FragmentBanglalinkPayBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LinearProgressIndicator piLoading;
    public final MaterialTextView tvSubscriptionAmount;
    public final MaterialTextView tvValidity;
    public final MaterialTextView tvAutoRenewStatus;
    public final MaterialTextView tvStartDate;
    public final MaterialTextView tvNextPaymentDate;
    public final LayoutBlPhoneNumberBinding containerPhoneNumber;
    public final LayoutPaymentOtpBinding containerOtp;
    public final LayoutBlPaymentSuccessBinding containerPaymentSuccess;

    /**
     * Private, so instances come only from bind, after every lookup there has found its view.
     */
    private FragmentBanglalinkPayBinding(NestedScrollView root, LinearProgressIndicator piLoading, MaterialTextView tvSubscriptionAmount, MaterialTextView tvValidity, MaterialTextView tvAutoRenewStatus, MaterialTextView tvStartDate, MaterialTextView tvNextPaymentDate, LayoutBlPhoneNumberBinding containerPhoneNumber, LayoutPaymentOtpBinding containerOtp, LayoutBlPaymentSuccessBinding containerPaymentSuccess) {
        this.root = root;
        this.piLoading = piLoading;
        this.tvSubscriptionAmount = tvSubscriptionAmount;
        this.tvValidity = tvValidity;
        this.tvAutoRenewStatus = tvAutoRenewStatus;
        this.tvStartDate = tvStartDate;
        this.tvNextPaymentDate = tvNextPaymentDate;
        this.containerPhoneNumber = containerPhoneNumber;
        this.containerOtp = containerOtp;
        this.containerPaymentSuccess = containerPaymentSuccess;
    }

    /**
     * getRoot narrows the return type to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static FragmentBanglalinkPayBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    public static FragmentBanglalinkPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, not the parent. The
        // parent only supplies layout params, and the attaching happens just below.
        View root = inflater.inflate(R.layout.fragment_banglalink_pay, parent, false);
        // True requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static FragmentBanglalinkPayBinding bind(View rootView) {
        int id;
        // A break jumps past the return to the throw below, with id holding the missing view's id;
        // only a full run of lookups reaches the return.
        missingId: {
            id = R.id.piLoading;
            LinearProgressIndicator piLoading = ViewBindings.findChildViewById(rootView, id);
            if (piLoading == null) {
                break missingId;
            }
            id = R.id.tvSubscriptionAmount;
            MaterialTextView tvSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionAmount == null) {
                break missingId;
            }
            id = R.id.tvValidity;
            MaterialTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }
            id = R.id.tvAutoRenewStatus;
            MaterialTextView tvAutoRenewStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenewStatus == null) {
                break missingId;
            }
            id = R.id.tvStartDate;
            MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }
            id = R.id.tvNextPaymentDate;
            MaterialTextView tvNextPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextPaymentDate == null) {
                break missingId;
            }
            id = R.id.containerPhoneNumber;
            // The included container is found as a plain View first and bound only after the null
            // check. A missing container therefore reports containerPhoneNumber through this
            // method's message.
            View containerPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
            if (containerPhoneNumberView == null) {
                break missingId;
            }
            LayoutBlPhoneNumberBinding containerPhoneNumber = LayoutBlPhoneNumberBinding.bind(containerPhoneNumberView);
            id = R.id.containerOtp;
            View containerOtpView = ViewBindings.findChildViewById(rootView, id);
            if (containerOtpView == null) {
                break missingId;
            }
            // The OTP panel is bound the same way: lookup, null check, then its own bind on the
            // found container.
            LayoutPaymentOtpBinding containerOtp = LayoutPaymentOtpBinding.bind(containerOtpView);
            id = R.id.containerPaymentSuccess;
            View containerPaymentSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (containerPaymentSuccessView == null) {
                break missingId;
            }
            LayoutBlPaymentSuccessBinding containerPaymentSuccess = LayoutBlPaymentSuccessBinding.bind(containerPaymentSuccessView);
            // Even when every lookup succeeds, a root that is not a NestedScrollView throws
            // ClassCastException here.
            return new FragmentBanglalinkPayBinding((NestedScrollView) rootView, piLoading, tvSubscriptionAmount, tvValidity, tvAutoRenewStatus, tvStartDate, tvNextPaymentDate, containerPhoneNumber, containerOtp, containerPaymentSuccess);
        }
        // The label and this local share the name missingId without clashing, since Java keeps
        // labels and variables apart; getResourceName gives the id in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
