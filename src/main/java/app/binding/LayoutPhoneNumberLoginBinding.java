/*
 * Holds typed references to the views of the phone number login panel so callers can reach them
 * without repeated lookups. bind checks the panel's children one by one in a fixed order. It keeps
 * the id of the current lookup, so a missing view ends in an exception that names that id's
 * resource. Once all eight views are found, it casts the root to MaterialCardView and builds the
 * instance. The fields are final and set only by the constructor, so a binding never changes which
 * views it points to.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

/**
 * Binding of layout_phone_number_login: the phone number input (country picker and number), the
 * login button, the Google and Facebook sign-in cards with the Facebook SDK's own button, and the
 * terms text.
 */
public final class LayoutPhoneNumberLoginBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it is given, so the layout's top element must be a
     * MaterialCardView or bind throws ClassCastException.
     */
    public final MaterialCardView root;
    public final MaterialButton btnLogin;
    public final CountryCodePicker ccpMobileNumber;
    public final MaterialCardView cvLoginWithFacebook;
    public final MaterialCardView cvLoginWithGoogle;
    public final TextInputEditText etPhoneNumber;
    /**
     * Typed as the Facebook SDK's LoginButton. A view of another class under this id makes bind
     * throw ClassCastException when the lookup result is assigned.
     */
    public final LoginButton fbLoginButton;
    public final LinearLayoutCompat llPhoneNumberInput;
    public final MaterialTextView tvPrivacyAndTerms;

    public LayoutPhoneNumberLoginBinding(MaterialCardView root, MaterialButton btnLogin, CountryCodePicker ccpMobileNumber,
                                         MaterialCardView cvLoginWithFacebook, MaterialCardView cvLoginWithGoogle,
                                         TextInputEditText etPhoneNumber, LoginButton fbLoginButton,
                                         LinearLayoutCompat llPhoneNumberInput, MaterialTextView tvPrivacyAndTerms) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.ccpMobileNumber = ccpMobileNumber;
        this.cvLoginWithFacebook = cvLoginWithFacebook;
        this.cvLoginWithGoogle = cvLoginWithGoogle;
        this.etPhoneNumber = etPhoneNumber;
        this.fbLoginButton = fbLoginButton;
        this.llPhoneNumberInput = llPhoneNumberInput;
        this.tvPrivacyAndTerms = tvPrivacyAndTerms;
    }

    /**
     * Returns the card itself; this is the view a caller attaches or shows as the panel.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LayoutPhoneNumberLoginBinding bind(View rootView) {
        // id always holds the id being looked up, because each step reassigns it before its
        // lookup. A null result falls through to the throw with id still naming the view that
        // failed. Example: if btnLogin and ccpMobileNumber are found but cvLoginWithFacebook is
        // not, id stays R.id.cvLoginWithFacebook and the message names it.
        int id = R.id.btnLogin;
        // A null result here skips every later lookup and goes straight to the throw, so only the
        // first missing view is ever reported.
        MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.ccpMobileNumber;
            CountryCodePicker ccpMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (ccpMobileNumber != null) {
                id = R.id.cvLoginWithFacebook;
                MaterialCardView cvLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
                if (cvLoginWithFacebook != null) {
                    id = R.id.cvLoginWithGoogle;
                    MaterialCardView cvLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
                    if (cvLoginWithGoogle != null) {
                        id = R.id.etPhoneNumber;
                        TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
                        if (etPhoneNumber != null) {
                            id = R.id.fbLoginButton;
                            LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
                            if (fbLoginButton != null) {
                                id = R.id.llPhoneNumberInput;
                                LinearLayoutCompat llPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
                                if (llPhoneNumberInput != null) {
                                    id = R.id.tvPrivacyAndTerms;
                                    MaterialTextView tvPrivacyAndTerms = ViewBindings.findChildViewById(rootView, id);
                                    if (tvPrivacyAndTerms != null) {
                                        // The root is cast only after every child has been found,
                                        // so a missing child is reported before a wrong root type.
                                        return new LayoutPhoneNumberLoginBinding((MaterialCardView) rootView, btnLogin,
                                                ccpMobileNumber, cvLoginWithFacebook, cvLoginWithGoogle, etPhoneNumber,
                                                fbLoginButton, llPhoneNumberInput, tvPrivacyAndTerms);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable resource name, in the package:type/name form.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
