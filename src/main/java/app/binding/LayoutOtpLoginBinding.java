/*
 * Binds an already inflated layout_otp_login tree: a LinearLayoutCompat root, a proceed button, an
 * OTP entry view, a countdown view and two text views. No inflate methods exist, so a caller
 * either inflates the layout itself and passes the root to bind, or builds the binding directly
 * through the public constructor. bind nests one null check per view, and the id variable follows
 * the search so the final throw can name the view it stopped on.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.components.CountDownTimerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding of layout_otp_login: the message naming the number, the OTP boxes, the resend
 * countdown, the proceed button and the link back to the number.
 */
public final class LayoutOtpLoginBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final MaterialButton btnProceed;
    public final OtpTextView otpCode;
    public final CountDownTimerView timerView;
    public final MaterialTextView tvOtpMessage;
    public final MaterialTextView tvUpdatePhoneNumber;

    /**
     * Public, so a binding can be built from views gathered elsewhere; this path runs none of
     * bind's null checks.
     */
    public LayoutOtpLoginBinding(LinearLayoutCompat root, MaterialButton btnProceed, OtpTextView otpCode,
                                 CountDownTimerView timerView, MaterialTextView tvOtpMessage,
                                 MaterialTextView tvUpdatePhoneNumber) {
        this.root = root;
        this.btnProceed = btnProceed;
        this.otpCode = otpCode;
        this.timerView = timerView;
        this.tvOtpMessage = tvOtpMessage;
        this.tvUpdatePhoneNumber = tvUpdatePhoneNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LayoutOtpLoginBinding bind(View rootView) {
        // Reassigned before every lookup; when a check fails, control falls through to the throw
        // with id on that view.
        int id = R.id.btnProceed;
        MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
        if (btnProceed != null) {
            id = R.id.otpCode;
            OtpTextView otpCode = ViewBindings.findChildViewById(rootView, id);
            if (otpCode != null) {
                id = R.id.timerView;
                CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
                if (timerView != null) {
                    id = R.id.tvOtpMessage;
                    MaterialTextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvOtpMessage != null) {
                        id = R.id.tvUpdatePhoneNumber;
                        MaterialTextView tvUpdatePhoneNumber = ViewBindings.findChildViewById(rootView, id);
                        if (tvUpdatePhoneNumber != null) {
                            // Only the innermost branch returns, so a result means all five
                            // children were found; the root cast throws ClassCastException if it
                            // is not a LinearLayoutCompat.
                            return new LayoutOtpLoginBinding((LinearLayoutCompat) rootView, btnProceed, otpCode,
                                    timerView, tvOtpMessage, tvUpdatePhoneNumber);
                        }
                    }
                }
            }
        }
        // For example, a tree with btnProceed and otpCode but no timerView leaves id at
        // R.id.timerView, and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
