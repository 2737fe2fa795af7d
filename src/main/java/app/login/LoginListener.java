/*
 * Handles login callbacks that do not come from clicks. With switchingField 0, an activity result
 * carrying an SMS message is posted to the view model. With any other value, the result is treated
 * as a sign-in Task whose cancel, failure and success outcomes are wired to new listeners. Cancel
 * and failure show messages on the root layout, and success goes to LoginFragmentHandler through
 * FunctionListener. Phone validity changes are stored for LoginClickListener to check.
 */
package app.login;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.LoginBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.extensions.view.ViewExtensionsKt;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;

public final class LoginListener implements ActivityResultCallback<Object>, CountryCodePicker.PhoneNumberValidityChangeListener, OnCanceledListener, OnFailureListener {

    public final LoginFragment fragment;

    /**
     * switchingField only affects onActivityResult; onCanceled, onFailure and onValidityChanged
     * behave the same for every value.
     */
    public LoginListener(LoginFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    // Selects which callback of the login screen this instance handles
    public final int switchingField;

    @Override
    public void onActivityResult(Object result) {
        switch (switchingField) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int rcd = LoginFragment.defaultValue;
                Intent intent2 = activityResult.getData();
                if (intent2 != null) {
                    // Only a result with data and a non-null message extra updates smsMessage; an
                    // empty result or a missing extra is ignored silently.
                    String requestId = intent2.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (requestId != null) {
                        LoginViewModel loginViewModel = this.fragment.getLoginViewModel();
                        // postValue hands the message to LiveData observers on the main thread, so
                        // this works even if the callback runs on another thread.
                        loginViewModel.smsMessage.postValue(requestId);
                    }
                }
                break;
            }
            default: {
                Task task = (Task) result;
                int rcd = LoginFragment.defaultValue;
                // A null Task is reported as a sign-in failure without registering any listeners.
                if (task == null) {
                    LoginBinding viewBinding = fragment.binding;
                    LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
                    ViewExtensionsKt.showMessage(R.string.failed_signing_google, linearLayout);
                } else {
                    // The values 4 and 5 match no branch of onActivityResult, which these
                    // instances are not registered for; they serve only as cancel and failure
                    // listeners.
                    task.addOnCanceledListener(new LoginListener(fragment, 4));
                    task.addOnFailureListener(new LoginListener(fragment, 5));
                    LoginFragmentHandler callback = new LoginFragmentHandler(fragment, 0);
                    task.addOnSuccessListener(new FunctionListener(callback));
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        int rcd = LoginFragment.defaultValue;
        LoginBinding viewBinding = fragment.binding;
        LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
        ViewExtensionsKt.showMessage(R.string.cancel_by_user, linearLayout);
    }

    @Override
    public void onFailure(Exception exception) {
        int rcd = LoginFragment.defaultValue;
        LoginBinding viewBinding = fragment.binding;
        LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
        ViewExtensionsKt.showMessage(R.string.failed_signing_google, linearLayout);
    }

    @Override
    public void onValidityChanged(boolean valid) {
        int rcd = LoginFragment.defaultValue;
        LoginViewModel loginViewModel = fragment.getLoginViewModel();
        // The stored flag gates requestOtp in LoginClickListener case 0.
        loginViewModel.phoneNumberValid = valid;
    }
}
