/*
 * Binds layout_payment_otp: a LinearLayoutCompat root holding an OTP entry view, an invalid-code
 * text view, a countdown view, and close and confirm buttons. inflate creates the tree and passes
 * it to bind, which resolves the five children in order inside a labelled block. The first child
 * not found ends the search with a NullPointerException naming its id; otherwise every field of
 * the binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding of layout_payment_otp, the PIN step that the GP and Banglalink payment screens include.
 */
public final class LayoutPaymentOtpBinding implements ViewBinding {
    /**
     * Public, and returned by getRoot with its concrete type.
     */
    public final LinearLayoutCompat root;
    public final OtpTextView otpCode;
    public final MaterialTextView tvInvalidOtp;
    public final CountDownTimerView timerView;
    public final MaterialButton btnClose;
    public final MaterialButton btnConfirm;

    private LayoutPaymentOtpBinding(LinearLayoutCompat root, OtpTextView otpCode, MaterialTextView tvInvalidOtp, CountDownTimerView timerView, MaterialButton btnClose, MaterialButton btnConfirm) {
        this.root = root;
        this.otpCode = otpCode;
        this.tvInvalidOtp = tvInvalidOtp;
        this.timerView = timerView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LayoutPaymentOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPaymentOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the inflater itself never attaches the view.
        View root = inflater.inflate(R.layout.layout_payment_otp, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout; a missing one fails with its id name. */
    public static LayoutPaymentOtpBinding bind(View rootView) {
        // Left unassigned here; every path into the throw sets it first, which the compiler checks
        // through definite assignment.
        int id;
        missingId: {
            // otpCode is searched first, so it is reported ahead of any other missing view.
            id = R.id.otpCode;
            OtpTextView otpCode = ViewBindings.findChildViewById(rootView, id);
            if (otpCode == null) {
                break missingId;
            }
            id = R.id.tvInvalidOtp;
            MaterialTextView tvInvalidOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidOtp == null) {
                break missingId;
            }
            id = R.id.timerView;
            CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            // Built only when all five lookups succeed; the LinearLayoutCompat cast throws
            // ClassCastException for another root type.
            return new LayoutPaymentOtpBinding((LinearLayoutCompat) rootView, otpCode, tvInvalidOtp, timerView, btnClose, btnConfirm);
        }
        // For example, a tree lacking tvInvalidOtp stops at the second lookup, and the message
        // carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
