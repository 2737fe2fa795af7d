/*
 * Binds fragment_tv_login. bind looks up fourteen views by id beneath the root, one after another,
 * and throws a NullPointerException naming the first id it cannot find. Only when all are found
 * does it build the holder around the root LinearLayout. The inflate methods inflate the layout
 * and hand the root to bind. Unlike the other bindings here, its fields carry no null annotations
 * and its constructor is public, so a holder can also be built directly from views without bind's
 * checks.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;
import com.ixrorel.rabbithole.R;

/**
 * Binding of fragment_tv_login: the phone and OTP steps, the Google and Facebook buttons, errors and a spinner.
 */
public final class FragmentTvLoginBinding implements ViewBinding {

    /**
     * The inflated layout's root, which bind takes to be a LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    public final Button btnLogin;
    public final Button btnProceed;
    public final CountryCodePicker ccpMobileNumber;
    public final EditText etOtpCode;
    public final EditText etPhoneNumber;
    public final LinearLayout llOtpCode;
    public final LinearLayout llPhoneNumber;
    public final LinearLayout llPhoneNumberInput;
    public final ProgressBar pbLoading;
    public final RelativeLayout relLoginWithFacebook;
    public final RelativeLayout relLoginWithGoogle;
    public final TextView tvError;
    public final TextView tvPhoneNumberText;
    public final TextView tvUpdatePhoneNumber;

    /**
     * Takes the views in the same order as bind finds them and stores the arguments as given, with
     * no null checks.
     */
    public FragmentTvLoginBinding(LinearLayout root, Button btnLogin, Button btnProceed, CountryCodePicker ccpMobileNumber, EditText etOtpCode, EditText etPhoneNumber, LinearLayout llOtpCode, LinearLayout llPhoneNumber, LinearLayout llPhoneNumberInput, ProgressBar pbLoading, RelativeLayout relLoginWithFacebook, RelativeLayout relLoginWithGoogle, TextView tvError, TextView tvPhoneNumberText, TextView tvUpdatePhoneNumber) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnProceed = btnProceed;
        this.ccpMobileNumber = ccpMobileNumber;
        this.etOtpCode = etOtpCode;
        this.etPhoneNumber = etPhoneNumber;
        this.llOtpCode = llOtpCode;
        this.llPhoneNumber = llPhoneNumber;
        this.llPhoneNumberInput = llPhoneNumberInput;
        this.pbLoading = pbLoading;
        this.relLoginWithFacebook = relLoginWithFacebook;
        this.relLoginWithGoogle = relLoginWithGoogle;
        this.tvError = tvError;
        this.tvPhoneNumberText = tvPhoneNumberText;
        this.tvUpdatePhoneNumber = tvUpdatePhoneNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTvLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentTvLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lends layout params to the root without attaching it; addView
        // below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tv_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds fragment_tv_login, failing with the id of the first missing view. */
    public static FragmentTvLoginBinding bind(View rootView) {
        // id is reassigned before each lookup so the failure message can turn the current id into
        // its resource name.
        int id;
        id = R.id.btnLogin;
        // findChildViewById is generic, so its result is cast to the declared type on assignment.
        // A view of another class under this id fails with a ClassCastException rather than the
        // missing-view message.
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            // getResourceName yields the package:id/name form, so the message shows the layout's
            // full id for the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btnProceed;
        Button btnProceed = ViewBindings.findChildViewById(rootView, id);
        if (btnProceed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.ccpMobileNumber;
        // CountryCodePicker comes from the com.hbb20 library; the view under this id must be that
        // class or a subclass for the implicit cast to pass.
        CountryCodePicker ccpMobileNumber = ViewBindings.findChildViewById(rootView, id);
        if (ccpMobileNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.etOtpCode;
        EditText etOtpCode = ViewBindings.findChildViewById(rootView, id);
        if (etOtpCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.etPhoneNumber;
        EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (etPhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The checks run in the order of the constructor's arguments. If several views are absent,
        // only the earliest is reported, and restoring it exposes the next on the following bind.
        id = R.id.llOtpCode;
        LinearLayout llOtpCode = ViewBindings.findChildViewById(rootView, id);
        if (llOtpCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llPhoneNumber;
        LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (llPhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.llPhoneNumberInput;
        LinearLayout llPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (llPhoneNumberInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.relLoginWithFacebook;
        RelativeLayout relLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
        if (relLoginWithFacebook == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.relLoginWithGoogle;
        RelativeLayout relLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
        if (relLoginWithGoogle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvError;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvPhoneNumberText;
        TextView tvPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneNumberText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tvUpdatePhoneNumber;
        TextView tvUpdatePhoneNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdatePhoneNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast assumes fragment_tv_login's root is a LinearLayout; the fourteen checked
        // views follow in constructor order.
        return new FragmentTvLoginBinding((LinearLayout) rootView, btnLogin, btnProceed, ccpMobileNumber, etOtpCode, etPhoneNumber, llOtpCode, llPhoneNumber, llPhoneNumberInput, pbLoading, relLoginWithFacebook, relLoginWithGoogle, tvError, tvPhoneNumberText, tvUpdatePhoneNumber);
    }
}
