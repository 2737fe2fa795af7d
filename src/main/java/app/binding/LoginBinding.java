/*
 * Binds the login screen by inflating fragment_login and resolving the OTP panel, the phone number
 * panel and the progress bar. bind does not keep the two panels as bare views. It hands each found
 * view to that panel's own binding, so their inner views are reached through layoutOtp and
 * layoutPhoneNumber. A missing view at either level ends in a NullPointerException that names its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of fragment_login: the progress bar, the phone number panel (layoutPhoneNumber) and the
 * OTP panel (layoutOtp).
 */
public final class LoginBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final LayoutOtpLoginBinding layoutOtp;
    public final LayoutPhoneNumberLoginBinding layoutPhoneNumber;
    public final LinearProgressIndicator progressBar;

    public LoginBinding(LinearLayoutCompat root, LayoutOtpLoginBinding layoutOtp,
                        LayoutPhoneNumberLoginBinding layoutPhoneNumber, LinearProgressIndicator progressBar) {
        this.root = root;
        this.layoutOtp = layoutOtp;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the returned binding
        // always wraps the layout's own root, not parent. When attachToParent is true, parent must
        // be non-null or addView throws.
        View rootView = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LoginBinding bind(View rootView) {
        int id = R.id.layoutOtp;
        View layoutOtp = ViewBindings.findChildViewById(rootView, id);
        if (layoutOtp != null) {
            // The nested bind runs before the next lookup here. A view missing inside the OTP
            // panel therefore throws from that bind, even if layoutPhoneNumber or progressBar is
            // also missing.
            LayoutOtpLoginBinding layoutOtpBinding = LayoutOtpLoginBinding.bind(layoutOtp);
            id = R.id.layoutPhoneNumber;
            View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber != null) {
                LayoutPhoneNumberLoginBinding layoutPhoneNumberBinding = LayoutPhoneNumberLoginBinding.bind(layoutPhoneNumber);
                id = R.id.progressBar;
                LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    return new LoginBinding((LinearLayoutCompat) rootView, layoutOtpBinding, layoutPhoneNumberBinding, progressBar);
                }
            }
        }
        // Nested binds throw on their own, so this line only ever reports one of the three direct
        // children: the last one tried.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
