/*
 * Login screen that runs Google sign-in and then sends a social login request. The sign-in pieces
 * are built lazily in a chain: the contract needs the client, and the client needs the options and
 * requireContext(), so the chain can only resolve while the fragment is attached. onViewCreated
 * resolves the chain when it registers the sign-in launcher, whose results go to
 * LoginResultCallback, and it wires the Google, Facebook, terms and privacy clicks. doSocialLogin
 * reads the account fields held by AuthViewModel, stamps a time and a SHA-256 hash, nests
 * everything into maps and runs LoginRequestBlock, whose result goes to ResultObserver.
 */
package com.ixrorel.rabbithole.ui.fragments.auth.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ViewFinder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import authrequests.LoginRequestBlock;

import bindings.FragmentLoginBinding;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.ui.activities.auth.AuthViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import contracts.SignInContract;

import coroutinelivedata.LiveDataBuilders;

import factories.UserFactory;

import java.security.MessageDigest;
import java.util.HashMap;

import kotlincore.Lazy;

import kotlinfunctions.Function0;

import kotlininternal.Lambda;

import kotlintext.Charsets;

import kotlinutil.LazyKt;
import kotlinutil.MapConverter;

import listeners.GoogleClickListener;
import listeners.PrivacyClickListener;
import listeners.ResultObserver;

import loginui.BaseFragment;
import loginui.FacebookClickListener;
import loginui.LoginResultCallback;
import loginui.TermsClickListener;

import androidx.viewbinding.ViewBinding;

/**
 * Show login fragment ui
 */
public class LoginFragment extends BaseFragment {
    public static final int INITIAL_ARG = 0;

    /**
     * doSocialLogin reads this for the country field, so it must be set before that call.
     */
    public UserFactory userFactory;

    // Google SignIn
    public ActivityResultLauncher<Object> signInLauncher;

    /**
     * The options are built once, on first read, and shared with GoogleClientProvider.
     */
    public final Lazy signInOptions = LazyKt.lazy(SignInOptionsProvider.INSTANCE);

    /**
     * An inner-class provider, unlike the options and API providers, because building the client
     * needs this fragment's context.
     */
    public final Lazy googleSignInClient = LazyKt.lazy(new GoogleClientProvider());

    /**
     * Resolving this also builds the client, and through it the options, if they do not exist yet.
     */
    public final Lazy signInContract = LazyKt.lazy(new SignInContractProvider());

    public final Lazy apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);

    /**
     * Default Constructor
     */
    public LoginFragment() {
        super(R.layout.login_fragment);
    }

    /**
     * Builds the Google sign-in client from the sign-in options
     */
    public final class GoogleClientProvider extends Lambda implements Function0 {
        public GoogleClientProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // the first read of googleSignInClient must happen while it is attached; the built
            // client is kept afterwards.
            Context context = requireContext();
            return GoogleSignIn.getClient(context, (GoogleSignInOptions) signInOptions.getValue());
        }
    }

    /**
     * Builds the sign-in contract around the Google sign-in client
     */
    public final class SignInContractProvider extends Lambda implements Function0 {
        public SignInContractProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Goes through the fragment's getter, so the contract and any other caller share one
            // client.
            GoogleSignInClient client = getGoogleSignInClient();
            return new SignInContract(client);
        }
    }

    @Override
    public ViewBinding createBinding(View view) {
        // id is updated before every lookup, so the exception always names the first missing view.
        // For example, with glCenter and llFacebook present but llGoogle absent, id is
        // R.id.llGoogle when the chain falls through.
        int id = R.id.glCenter;
        Guideline glCenter = (Guideline) ViewFinder.findChildViewById(view, R.id.glCenter);
        if (glCenter != null) {
            id = R.id.llFacebook;
            LinearLayoutCompat llFacebook = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.llFacebook);
            if (llFacebook != null) {
                id = R.id.llGoogle;
                LinearLayoutCompat llGoogle = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.llGoogle);
                if (llGoogle != null) {
                    id = R.id.llTermsAndPolicy;
                    LinearLayoutCompat llTermsAndPolicy = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                            R.id.llTermsAndPolicy);
                    if (llTermsAndPolicy != null) {
                        id = R.id.piLogin;
                        LinearProgressIndicator piLogin = (LinearProgressIndicator) ViewFinder.findChildViewById(view,
                                R.id.piLogin);
                        if (piLogin != null) {
                            id = R.id.tvAgreement;
                            MaterialTextView tvAgreement = (MaterialTextView) ViewFinder.findChildViewById(view,
                                    R.id.tvAgreement);
                            if (tvAgreement != null) {
                                id = R.id.tvAnd;
                                MaterialTextView tvAnd = (MaterialTextView) ViewFinder.findChildViewById(view,
                                        R.id.tvAnd);
                                if (tvAnd != null) {
                                    id = R.id.tvLoginGetStarted;
                                    TextView tvLoginGetStarted = (TextView) ViewFinder.findChildViewById(view,
                                            R.id.tvLoginGetStarted);
                                    if (tvLoginGetStarted != null) {
                                        id = R.id.tvLoginLetPrepare;
                                        TextView tvLoginLetPrepare = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.tvLoginLetPrepare);
                                        if (tvLoginLetPrepare != null) {
                                            id = R.id.tvPrivacyPolicy;
                                            MaterialTextView tvPrivacyPolicy = (MaterialTextView) ViewFinder
                                                    .findChildViewById(view, R.id.tvPrivacyPolicy);
                                            if (tvPrivacyPolicy != null) {
                                                id = R.id.tvTermsAndService;
                                                MaterialTextView tvTermsAndService = (MaterialTextView) ViewFinder
                                                        .findChildViewById(view, R.id.tvTermsAndService);
                                                if (tvTermsAndService != null) {
                                                    // The root must be a ConstraintLayout, and eleven
                                                    // children are checked before the binding is built.
                                                    return new FragmentLoginBinding((ConstraintLayout) view, glCenter,
                                                            llFacebook, llGoogle, llTermsAndPolicy, piLogin,
                                                            tvAgreement, tvAnd, tvLoginGetStarted, tvLoginLetPrepare,
                                                            tvPrivacyPolicy, tvTermsAndService);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Reading signInContract here forces the whole lazy chain; the fragment is attached at
        // this point, so requireContext succeeds.
        signInLauncher = registerForActivityResult(
                (SignInContract) signInContract.getValue(),
                new LoginResultCallback(this));


        ((FragmentLoginBinding) binding).llGoogle.setOnClickListener(
                new GoogleClickListener(this));

        ((FragmentLoginBinding) binding).llFacebook.setOnClickListener(new FacebookClickListener(this));

        ((FragmentLoginBinding) binding).tvTermsAndService.setOnClickListener(
                new TermsClickListener(this));
        ((FragmentLoginBinding) binding).tvPrivacyPolicy.setOnClickListener(
                new PrivacyClickListener(this));

        // Both social buttons start enabled whenever the view is created.
        setButtonsEnabled(true);
    }


    /**
     * @param enabled is for if button enable or disable
     */
    public void setButtonsEnabled(boolean enabled) {
        ((FragmentLoginBinding) binding).llFacebook.setEnabled(enabled);
        ((FragmentLoginBinding) binding).llGoogle.setEnabled(enabled);
    }


    public GoogleSignInClient getGoogleSignInClient() {
        // The cast is needed because Lazy holds a plain Object.
        return (GoogleSignInClient) googleSignInClient.getValue();
    }

    /**
     * This call the api server for social auth
     */
    public void doSocialLogin() {
        try {
            // The timestamp, in milliseconds, is stored on the view model first because the hash
            // input and the current_time and req_time fields all read it back, which keeps the
            // three values equal.
            getAuthViewModel().mTs = System.currentTimeMillis();
            AuthViewModel model = getAuthViewModel();

            // The input joins a fixed prefix, the email and the timestamp twice; a null email
            // would be joined as the text null.
            String input = "YOUR_API_SALT" + getAuthViewModel().email + getAuthViewModel().mTs
                    + getAuthViewModel().mTs;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 over the UTF-8 bytes yields 32 bytes.
            byte[] hashBytes = digest.digest(input.getBytes(Charsets.UTF_8));
            String hash = "";
            // Each byte becomes two lowercase hex digits, so the hash has 64 characters. Formatter
            // prints a negative byte as unsigned, so -1 gives ff and 10 gives 0a.
            for (int i = 0; i < hashBytes.length; i++) {
                hash += String.format("%02x", hashBytes[i]);
            }
            // Saved on the model and read back below for the hash field.
            model.mHash = hash;

            // user_login mixes account fields from AuthViewModel with fixed values; HashMap keeps
            // no key order.
            HashMap<String, String> userLogin = new HashMap<>();
            userLogin.put("email", getAuthViewModel().email);
            userLogin.put("username", getAuthViewModel().userName);
            userLogin.put("oauth_provider", getAuthViewModel().oauthProvider);
            userLogin.put("oauth_uid", getAuthViewModel().oauthUid);
            userLogin.put("password", "");
            userLogin.put("user_level", "user");
            userLogin.put("verified_status", "yes");
            userLogin.put("verification_code", "777");


            // personal_details reuses userName as first_name and leaves the other text fields
            // empty; pro_pic comes from the model.
            HashMap<String, String> personalDetails = new HashMap<>();
            personalDetails.put("first_name", getAuthViewModel().userName);
            personalDetails.put("last_name", "");
            personalDetails.put("phone", "");
            personalDetails.put("gender", "");
            personalDetails.put("pro_pic", getAuthViewModel().profilePic);

            HashMap<String, String> userLoginForKey = new HashMap<>();
            userLoginForKey.put("user_id", "user_login");

            // pushKeys holds personal_details, which points at a one-entry map from user_id to
            // user_login.
            HashMap<String, Object> key = new HashMap<>();
            key.put("personal_details", userLoginForKey);

            HashMap<String, Object> parentMap = new HashMap<>();
            parentMap.put("user_login", userLogin);
            new HashMap<>().put("parent", parentMap);

            // parent nests the same userLogin map object, not a copy.
            HashMap<String, Object> parent = new HashMap<>();
            parent.put("user_login", userLogin);

            HashMap<String, Object> child = new HashMap<>();
            // Only personal_details goes through MapConverter.convert before nesting; user_login
            // is placed as the HashMap itself.
            child.put("personal_details", MapConverter.convert(personalDetails));

            // Resulting shape: pushKeys, parent.user_login, child.personal_details, country, hash,
            // current_time and req_time.
            HashMap<String, Object> contents = new HashMap<>();
            contents.put("pushKeys", key);
            contents.put("parent", parent);
            contents.put("child", child);
            contents.put("country", userFactory.getCountry());
            contents.put("hash", getAuthViewModel().mHash);
            contents.put("current_time", getAuthViewModel().mTs);
            contents.put("req_time", getAuthViewModel().mTs);
            Log.e("LoginFragment", "doSocialLogin");


            // The result is observed with the view's lifecycle owner, which throws if no view
            // exists, so this must run while the fragment's view exists; delivery stops when the
            // view is destroyed.
            LiveDataBuilders.liveData(null, 0L, new LoginRequestBlock(getAuthViewModel(), contents, null), 3)
                    .observe(getViewLifecycleOwner(), new ResultObserver(this));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets the call sit
            // after throw, so the block visibly ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so no check happens at run time.
        throw (T) thrown;
    }


}
