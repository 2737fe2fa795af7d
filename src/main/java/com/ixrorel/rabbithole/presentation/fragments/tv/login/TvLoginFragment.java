/*
 * Drives the TV login screen: it binds the layout, wires click and validity listeners, and sends
 * social-login requests whose result leads to an update prompt, an error message, or saving the
 * user and tokens. Two view models work together: BrowseMainViewModel is scoped to the hosting
 * activity and holds the user store and repository shared with other screens, while
 * TvLoginViewModel is scoped to this fragment and carries the email, provider and hash of the
 * pending request. The Google options, client and activity-result contract are built lazily in
 * that order, first forced when onViewCreated registers the contract.
 */
package com.ixrorel.rabbithole.presentation.fragments.tv.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.data.mapper.UserMapperKt;
import com.ixrorel.rabbithole.data.model.UserDto;
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse;
import com.ixrorel.rabbithole.domain.model.User;
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel;
import com.ixrorel.rabbithole.utilities.task.GoogleSigningTaskContract;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hbb20.CountryCodePicker;

import bindings.FragmentTvLoginBinding;

import app.channeldetail.HiltBaseFragment;

import facebookclick.FacebookLoginClickListener;

import googleclick.GoogleLoginClickListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loginclick.LoginClickListener;

import loginobserver.SocialLoginObserver;

import phoneclick.UpdatePhoneClickListener;

import planobserver.SubscriptionPlanObserver;

import proceedclick.ProceedClickListener;

import tvlogin.GoogleSignInResultCallback;
import tvlogin.PhoneValidityListener;
import tvlogin.UpdateDialogCallback;

import utils.Extensions;
import utils.StringExtensionsKt;

import com.afollestad.materialdialogs.MaterialDialog;

import media.route.convert.HtmlUtils;

public final class TvLoginFragment extends HiltBaseFragment<FragmentTvLoginBinding> {
    /**
     * Must be set before onActivityResult runs, because getFbCallbackManager throws
     * UninitializedPropertyAccessException while it is null.
     */
    public CallbackManager fbCallbackManager;

    /**
     * Assigned in onViewCreated; results of launches through it go to a GoogleSignInResultCallback
     * bound to this fragment.
     */
    public ActivityResultLauncher activityResultLauncher;

    /**
     * Store and factory both come from the hosting activity, so this resolves to the same
     * BrowseMainViewModel instance the activity and its other fragments see.
     */
    public final ViewModelLazy tvViewModel;
    /**
     * Scoped to this fragment's own ViewModelStore; with no factory producer passed, the
     * fragment's default factory creates it.
     */
    public final ViewModelLazy loginViewModel;
    public final Lazy googleSignInOptions = LazyKt.lazy(DefaultSignInOptionsProvider.INSTANCE);
    /**
     * The client needs requireContext and reads googleSignInOptions, so its first access must come
     * while the fragment is attached.
     */
    public final Lazy googleSignInClient = LazyKt.lazy(new GoogleSignInClientInitializer());
    @SuppressWarnings("unchecked")
    public final Lazy signingTaskContract = LazyKt.lazy(new SigningTaskContractInitializer());

    /**
     * Only lazy holders are created here; no view model is resolved until a getter is first
     * called, which matters because the activity is not yet available during construction.
     */
    public TvLoginFragment() {
        super(R.layout.fragment_tv_login, 50);
        this.tvViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrowseMainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityProvider(this));
        FragmentProvider fragment = new FragmentProvider(this);
        // Wrapping FragmentProvider makes the store owner this fragment, so TvLoginViewModel lives
        // and dies with it.
        ViewModelStoreOwnerProvider ownerProducer = new ViewModelStoreOwnerProvider(fragment);
        this.loginViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TvLoginViewModel.class), ownerProducer, null);
    }

    // Binds the layout views, failing with the id of the first missing one
    @Override
    public FragmentTvLoginBinding bindView(View view) {
        // Each step sets id before looking its view up, and a null result skips every later check,
        // leaving id on the failed view; for example, with btnLogin and btnProceed present but
        // ccpMobileNumber absent, the exception names R.id.ccpMobileNumber.
        int id = R.id.btnLogin;
        Button btnLogin = (Button) ViewBindings.findChildViewById(view, R.id.btnLogin);
        if (btnLogin != null) {
            id = R.id.btnProceed;
            Button btnProceed = (Button) ViewBindings.findChildViewById(view, R.id.btnProceed);
            if (btnProceed != null) {
                id = R.id.ccpMobileNumber;
                CountryCodePicker ccpMobileNumber = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccpMobileNumber);
                if (ccpMobileNumber != null) {
                    id = R.id.etOtpCode;
                    EditText etOtpCode = (EditText) ViewBindings.findChildViewById(view, R.id.etOtpCode);
                    if (etOtpCode != null) {
                        id = R.id.etPhoneNumber;
                        EditText etPhoneNumber = (EditText) ViewBindings.findChildViewById(view, R.id.etPhoneNumber);
                        if (etPhoneNumber != null) {
                            id = R.id.llOtpCode;
                            LinearLayout llOtpCode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOtpCode);
                            if (llOtpCode != null) {
                                id = R.id.llPhoneNumber;
                                LinearLayout llPhoneNumber = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPhoneNumber);
                                if (llPhoneNumber != null) {
                                    id = R.id.llPhoneNumberInput;
                                    LinearLayout llPhoneNumberInput = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPhoneNumberInput);
                                    if (llPhoneNumberInput != null) {
                                        id = R.id.llTitleAndError;
                                        // llTitleAndError and tvOrText are only checked for
                                        // presence; the binding constructor does not take them.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitleAndError) != null) {
                                            id = R.id.pbLoading;
                                            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbLoading);
                                            if (pbLoading != null) {
                                                id = R.id.relLoginWithFacebook;
                                                RelativeLayout relLoginWithFacebook = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relLoginWithFacebook);
                                                if (relLoginWithFacebook != null) {
                                                    id = R.id.relLoginWithGoogle;
                                                    RelativeLayout relLoginWithGoogle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relLoginWithGoogle);
                                                    if (relLoginWithGoogle != null) {
                                                        id = R.id.tvError;
                                                        TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                                                        if (tvError != null) {
                                                            id = R.id.tvOrText;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOrText) != null) {
                                                                id = R.id.tvPhoneNumberText;
                                                                TextView tvPhoneNumberText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumberText);
                                                                if (tvPhoneNumberText != null) {
                                                                    id = R.id.tvUpdatePhoneNumber;
                                                                    TextView tvUpdatePhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvUpdatePhoneNumber);
                                                                    if (tvUpdatePhoneNumber != null) {
                                                                        // The root view is cast to LinearLayout, so the
                                                                        // layout's root must be one or this throws
                                                                        // ClassCastException.
                                                                        return new FragmentTvLoginBinding((LinearLayout) view, btnLogin,
                                                                                btnProceed, ccpMobileNumber, etOtpCode, etPhoneNumber, llOtpCode,
                                                                                llPhoneNumber, llPhoneNumberInput, pbLoading, relLoginWithFacebook,
                                                                                relLoginWithGoogle, tvError, tvPhoneNumberText, tvUpdatePhoneNumber);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the id is turned into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The phone field is registered with the country code picker before the validity listener
        // is attached, so PhoneValidityListener is told about the number typed there together with
        // the chosen country.
        super.onViewCreated(view, savedInstanceState);
        // noinspection ConstantConditions
        CountryCodePicker ccpMobileNumber = ((FragmentTvLoginBinding) binding).ccpMobileNumber;
        // noinspection ConstantConditions
        ccpMobileNumber.registerCarrierNumberEditText(((FragmentTvLoginBinding) binding).etPhoneNumber);
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).ccpMobileNumber.setPhoneNumberValidityChangeListener(new PhoneValidityListener(this));
        // The screen starts in the phone step, whatever state the views had in the layout.
        updatePhoneInputVisibility();

        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).btnLogin.setOnClickListener(new LoginClickListener(this, 2));
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).btnProceed.setOnClickListener(new ProceedClickListener(this, 1));
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).tvUpdatePhoneNumber.setOnClickListener(new UpdatePhoneClickListener(this, 2));
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).relLoginWithGoogle.setOnClickListener(new GoogleLoginClickListener(this, 2));
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).relLoginWithFacebook.setOnClickListener(new FacebookLoginClickListener(this, 1));
        // Reading signingTaskContract here is its first access, which builds the sign-in options,
        // then the client, then the contract.
        activityResultLauncher = registerForActivityResult((GoogleSigningTaskContract) signingTaskContract.getValue(), new GoogleSignInResultCallback(this, 0));
    }

    /**
     * Resets to the phone step by hiding the OTP section and showing the phone section; the phone
     * input row is shown only when the stored country code equals "BD", and hidden for any other
     * value, including null, since areEqual compares null safely.
     */
    public final void updatePhoneInputVisibility() {
        // noinspection ConstantConditions
        LinearLayout llOtpCode = ((FragmentTvLoginBinding) binding).llOtpCode;
        Intrinsics.checkNotNullExpressionValue(llOtpCode, "binding.llOtpCode");
        Extensions.hide(llOtpCode);
        // noinspection ConstantConditions
        LinearLayout llPhoneNumber = ((FragmentTvLoginBinding) binding).llPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(llPhoneNumber, "binding.llPhoneNumber");
        Extensions.show(llPhoneNumber);
        if (!Intrinsics.areEqual(getTvViewModel().userFactory.getCountryCode(), "BD")) {
            // noinspection ConstantConditions
            LinearLayout llPhoneNumberInput = ((FragmentTvLoginBinding) binding).llPhoneNumberInput;
            Intrinsics.checkNotNullExpressionValue(llPhoneNumberInput, "binding.llPhoneNumberInput");
            Extensions.hide(llPhoneNumberInput);
        } else {
            // noinspection ConstantConditions
            LinearLayout llPhoneNumberInput = ((FragmentTvLoginBinding) binding).llPhoneNumberInput;
            Intrinsics.checkNotNullExpressionValue(llPhoneNumberInput, "binding.llPhoneNumberInput");
            Extensions.show(llPhoneNumberInput);
        }
    }

    /**
     * Three outcomes: a non-success status shows login_failed; a success whose app version is
     * above 152 shows the update dialog and stops, so 153 shows it while 152 proceeds; otherwise
     * the output is mapped to a User and either the login is saved or user_not_found is shown.
     */
    public final void handleSocialLoginResponse(SocialLoginResponse socialLoginResponse) {
        if (HtmlUtils.isSuccessStatus(socialLoginResponse.getStatus())) {
            if (socialLoginResponse.getAppVersion() > 152) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MaterialDialog dialog = new MaterialDialog(requireContext, MaterialDialog.getDEFAULT_BEHAVIOR());
                // Not cancelable and not auto-dismissed, so the dialog stays until
                // UpdateDialogCallback handles the OK press; no user data is saved on this path.
                dialog.cancelable(false);
                dialog.noAutoDismiss();
                dialog.title(R.string.update_title, null);
                dialog.message(R.string.update_message, null, null);
                dialog.positiveButton(R.string.txt_ok, null, new UpdateDialogCallback(this));
                dialog.show();
            } else {
                UserDto output = socialLoginResponse.getOutput();
                // A null output is handled like a user that maps to null and ends in the
                // user_not_found text.
                User user = output == null ? null : UserMapperKt.toUser(output);

                if (user != null) {
                    BrowseMainViewModel model = getTvViewModel();
                    String token = socialLoginResponse.getToken();
                    String refreshToken = socialLoginResponse.getRefreshToken();
                    // The login flag, user and both tokens are saved before currentUser is posted;
                    // postValue hands the value to the main thread later, so observers run after
                    // these saves were called.
                    model.userFactory.saveLoginState(true);
                    model.userFactory.saveUser(user);
                    model.userFactory.saveToken(token);
                    model.userFactory.saveRefreshToken(refreshToken);
                    model.currentUser.postValue(user);
                    // Subscription plan info is then observed for the view's lifetime, and
                    // SubscriptionPlanObserver takes over from here.
                    getTvViewModel().repository.subscriptionPlanInfo().observe(getViewLifecycleOwner(), new SubscriptionPlanObserver(this, 3));
                } else {
                    // noinspection ConstantConditions
                    ((FragmentTvLoginBinding) binding).tvError.setText(getString(R.string.user_not_found));
                    // noinspection ConstantConditions
                    View tvError = ((FragmentTvLoginBinding) binding).tvError;
                    Intrinsics.checkNotNullExpressionValue(tvError, "binding.tvError");
                    tvError.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // noinspection ConstantConditions
            ((FragmentTvLoginBinding) binding).tvError.setText(getString(R.string.login_failed));
            // noinspection ConstantConditions
            View tvError = ((FragmentTvLoginBinding) binding).tvError;
            Intrinsics.checkNotNullExpressionValue(tvError, "binding.tvError");
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the Google, Facebook, proceed and login controls together; the input fields and
     * tvUpdatePhoneNumber keep their state.
     */
    public final void setButtonsEnabled(boolean z) {
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).relLoginWithGoogle.setEnabled(z);
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).relLoginWithFacebook.setEnabled(z);
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).btnProceed.setEnabled(z);
        // noinspection ConstantConditions
        ((FragmentTvLoginBinding) binding).btnLogin.setEnabled(z);
    }

    public void navigateToBrowse() {
        // popUpTo the same destination, inclusive, pops any existing homeBrowseFragment and
        // everything above it before the new one is pushed, so the back stack holds at most one
        // browse screen.
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.homeBrowseFragment, true).build();
        NavHostFragment.findNavController(this).navigate(R.id.homeBrowseFragment, Extensions.navigationArguments(), options);
    }

    @Override
    public void onStop() {
        // noinspection ConstantConditions
        EditText etPhoneNumber = ((FragmentTvLoginBinding) binding).etPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(etPhoneNumber, "binding.etPhoneNumber");
        // Done before super.onStop so the keyboard does not stay open over whatever screen comes
        // next.
        Extensions.hideKeyboard(etPhoneNumber);
        super.onStop();
    }

    /**
     * Builds the request only from fields already stored on TvLoginViewModel (email, username,
     * provider, uid, picture), so those must be set before this is called; the repository's
     * response reaches SocialLoginObserver.
     */
    public void requestSocialLogin() {
        // One timestamp is taken and reused for the hash, current_time and req_time, so all three
        // always agree.
        getLoginViewModel().currentTime = System.currentTimeMillis();
        // Request hash over salt, email and the request time (appended twice)
        getLoginViewModel().hash = StringExtensionsKt.hashed(new StringBuilder("YOUR_HASH_SALT")
                .append(getLoginViewModel().email).append(getLoginViewModel().currentTime)
                .append(getLoginViewModel().currentTime).toString());

        // Next to the signed-in identity, user_login carries fixed values for password,
        // user_level, verified_status and verification_code.
        Map<String, String> userLogin = new HashMap<>();
        userLogin.put("email", getLoginViewModel().email);
        userLogin.put("username", getLoginViewModel().username);
        userLogin.put("oauth_provider", getLoginViewModel().oauthProvider);
        userLogin.put("oauth_uid", getLoginViewModel().oauthUid);
        userLogin.put("password", "");
        userLogin.put("user_level", "user");
        userLogin.put("verified_status", "yes");
        userLogin.put("verification_code", "777");

        // Becomes the only element of child.personal_details; just the name and picture come from
        // the view model, the other fields are empty strings.
        Map<String, String> userDetails = new HashMap<>();
        userDetails.put("first_name", getLoginViewModel().username);
        userDetails.put("last_name", "");
        userDetails.put("phone", "");
        userDetails.put("gender", "");
        userDetails.put("pro_pic", getLoginViewModel().profilePicture);

        Map<String, String> personalDetails = new HashMap<>();
        // The value is the literal key name "user_login", sent under pushKeys.personal_details.
        personalDetails.put("user_id", "user_login");

        Map<String, Map<String, String>> pushKeys = new HashMap<>();
        pushKeys.put("personal_details", personalDetails);

        Map<String, Map<String, String>> parentMap = new HashMap<>();
        parentMap.put("user_login", userLogin);

        Map<String, Map<String, Map<String, String>>> parent = new HashMap<>();
        parent.put("parent", parentMap);

        Map<String, Map<String, String>> user = new HashMap<>();
        // The same userLogin map instance is sent under parent.user_login.
        user.put("user_login", userLogin);

        Map<String, Object> childMap = new HashMap<>();
        childMap.put("personal_details", Collections.singletonList(userDetails));

        // Resulting body: {pushKeys:{personal_details:{user_id:"user_login"}},
        // parent:{user_login:{email,…}}, child:{personal_details:[{first_name,…}]}, hash,
        // current_time, req_time}; HashMap gives the keys no fixed order.
        Map<String, Object> input = new HashMap<>();
        input.put("pushKeys", pushKeys);
        input.put("parent", user);
        input.put("child", childMap);
        input.put("hash", getLoginViewModel().hash);
        // Both times are put as boxed Long values, not strings.
        input.put("current_time", getLoginViewModel().currentTime);
        input.put("req_time", getLoginViewModel().currentTime);

        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and a late response is not handled here.
        FlowLiveDataConversions.asLiveData(getLoginViewModel().repository.performSocialLogin(input)).observe(getViewLifecycleOwner(), new SocialLoginObserver(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager, while Google sign-in results arrive
        // through activityResultLauncher; this throws if fbCallbackManager was never set.
        getFbCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the field or throws UninitializedPropertyAccessException naming fbCallbackManager;
     * the trailing throw null is not reached, since that intrinsic always throws.
     */
    public final CallbackManager getFbCallbackManager() {
        CallbackManager callbackManager = fbCallbackManager;
        if (callbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fbCallbackManager");
            throw null;
        } else {
            return callbackManager;
        }
    }

    /**
     * The first call builds the client, and through it the options, using requireContext, so it
     * throws if the fragment is detached then; later calls return the cached client.
     */
    public final GoogleSignInClient getGoogleSignInClient() {
        Object value = googleSignInClient.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mGoogleSignInClient>(...)");
        return (GoogleSignInClient) value;
    }

    /**
     * The first call resolves from the hosting activity's store, so it must come after the
     * fragment is attached.
     */
    public final BrowseMainViewModel getTvViewModel() {
        return (BrowseMainViewModel) tvViewModel.getValue();
    }

    /**
     * Resolves from this fragment's own store, so values such as email and hash survive
     * configuration changes but not the fragment's removal.
     */
    public final TvLoginViewModel getLoginViewModel() {
        return (TvLoginViewModel) loginViewModel.getValue();
    }

    /**
     * Lazy initializer for googleSignInClient; as an inner class it uses this fragment's context
     * and its options lazy.
     */
    private final class GoogleSignInClientInitializer extends Lambda implements Function0 {
        public GoogleSignInClientInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return GoogleSignIn.getClient(TvLoginFragment.this.requireContext(), (GoogleSignInOptions) TvLoginFragment.this.googleSignInOptions.getValue());
        }
    }

    /**
     * Lazy initializer for signingTaskContract; reading the client here runs the client and
     * options initializers, so one first access builds all three.
     */
    private final class SigningTaskContractInitializer extends Lambda implements Function0 {
        public SigningTaskContractInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            TvLoginFragment fragment = TvLoginFragment.this;
            GoogleSignInClient signInClient = fragment.getGoogleSignInClient();
            return new GoogleSigningTaskContract(signInClient);
        }
    }
}
