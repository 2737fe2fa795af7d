package app.login;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.LoginBinding;
import app.util.ViewUtils;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment;
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.hbb20.u_2;

/**
 * One class serves several login callbacks; switchingField picks the behaviour, and the listeners
 * built at 4 and 5 ignore it.
 */
public final class LoginListener implements androidx.activity.result.a_2, u_2, OnCanceledListener, OnFailureListener {

    public final LoginFragment fragment;

    public LoginListener(LoginFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    // Selects which callback of the login screen this instance handles
    public final int switchingField;

    @Override
    public void a(Object result) {
        // Value 0 treats the result as an ActivityResult carrying an SMS message; any other value
        // treats it as a Google sign-in Task.
        switch (switchingField) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int rcd = LoginFragment.defaultValue;
                Intent intent2 = activityResult.b;
                // A missing intent or missing message extra is ignored without feedback.
                if (intent2 != null) {
                    String requestId = intent2.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    if (requestId != null) {
                        LoginViewModel loginViewModel = this.fragment.getLoginViewModel();
                        // postValue hands the message to observers on the main thread.
                        loginViewModel.smsMessage.postValue(requestId);
                    }
                }
                break;
            }
            default: {
                Task task = (Task) result;
                int rcd = LoginFragment.defaultValue;
                // A null task gets the same message as a failed sign-in.
                if (task == null) {
                    z2.a_2 viewBinding = fragment.viewBinding;
                    LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
                    ViewUtils.showSnackbar(R.string.failed_signing_google, linearLayout);
                } else {
                    // Cancel and failure go to fresh instances of this class; success goes through
                    // LoginCallback.
                    task.addOnCanceledListener(new LoginListener(fragment, 4));
                    task.addOnFailureListener(new LoginListener(fragment, 5));
                    LoginCallback callback = new LoginCallback(fragment, 0);
                    task.addOnSuccessListener(new FunctionListener(callback));
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        int rcd = LoginFragment.defaultValue;
        z2.a_2 viewBinding = fragment.viewBinding;
        LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
        ViewUtils.showSnackbar(R.string.cancel_by_user, linearLayout);
    }

    @Override
    public void onFailure(Exception exception) {
        int rcd = LoginFragment.defaultValue;
        z2.a_2 viewBinding = fragment.viewBinding;
        LinearLayoutCompat linearLayout = ((LoginBinding) viewBinding).root;
        ViewUtils.showSnackbar(R.string.failed_signing_google, linearLayout);
    }

    /**
     * The flag is read by LoginClickListener case 0 before any OTP request.
     */
    public void b(boolean valid) {
        int rcd = LoginFragment.defaultValue;
        LoginViewModel loginViewModel = fragment.getLoginViewModel();
        loginViewModel.phoneNumberValid = valid;
    }
}
