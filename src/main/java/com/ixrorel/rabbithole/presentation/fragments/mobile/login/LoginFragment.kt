/*
 * Runs the login screen, which offers three sign-in paths: phone number with a one-time code,
 * Google, and Facebook. The Google and Facebook callbacks copy account fields into loginViewModel
 * and call submitLoginRequest, which sends a nested request map through the repository and posts
 * each resulting state to loginState for SocialLoginObserver. The phone path observes the
 * repository's OTP request through PhoneLoginStateObserver. onViewCreated starts the SMS consent
 * flow and registers a broadcast receiver that onDestroyView unregisters. When the receiver gets a
 * message, it opens the consent prompt, and the shared SMS text reaches LoginFragmentHandler
 * through smsMessage. handleDestinationState chooses where to go after login from the navigation
 * argument.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.binding.LoginBinding
import app.channeldetail.HiltBaseFragment
import app.login.LoginFragmentArgs
import app.login.LoginFragmentHandler
import app.login.PhoneLoginStateObserver
import app.login.SocialLoginObserver
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import com.ixrorel.rabbithole.extensions.view.removeLinksUnderline
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.util.LoginDestinationState
import com.ixrorel.rabbithole.util.UserFactory
import com.ixrorel.rabbithole.utilities.task.GoogleSigningTaskContract
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import media.route.convert.HtmlUtils

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they can be used from
 * onViewCreated onward but not in field initializers.
 */
@AndroidEntryPoint
class LoginFragment :
    HiltBaseFragment<LoginBinding>(R.layout.fragment_login, 3) {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment and kept across configuration changes. It carries the values that
     * one callback sets and a later step reads, such as email, OAuth fields, mobileNumber, hash
     * and currentTime.
     */
    val loginViewModel: LoginViewModel by viewModels()
    private val navArgs: LoginFragmentArgs by navArgs()

    @Inject
    lateinit var userFactory: UserFactory

    @Inject
    lateinit var emitter: FirebaseAnalyticsEmitter

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient

    @Inject
    lateinit var fbCallbackManager: CallbackManager

    @Inject
    lateinit var googleSigningTaskContract: GoogleSigningTaskContract

    /**
     * Stays null until onViewCreated registers it, which is why the Google button calls launch
     * through a safe call.
     */
    var googleSignInLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Set in onViewCreated. Because the receiver calls it through a safe call, a consent intent
     * that arrives before registration is dropped.
     */
    private var smsConsentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Reacts only to SMS_RETRIEVED_ACTION. SUCCESS opens the consent prompt, TIMEOUT is only
     * logged, and any other status code is ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The status says whether a matching message arrived or the retriever stopped
                // waiting.
                val smsRetrieverStatus: Status =
                    extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // This intent opens the system prompt that asks the user to share that
                        // single message. Its result comes back in the smsConsentLauncher callback
                        // registered in onViewCreated.
                        val messageIntent: Intent? =
                            extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)

                        // If no activity can handle the consent intent, the failure is logged and
                        // the user can still type the code by hand.
                        try {
                            smsConsentLauncher?.launch(messageIntent)
                        } catch (e: ActivityNotFoundException) {
                            Log.e("LoginFragment", "onReceive: error: ${e.message}")
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Log.e("LoginFragment", "onReceive: TimeOut")
                    }
                }
            }
        }
    }

    // Where to go once the user is logged in, from the navigation argument (home when none is given)
    private val destinationState: LoginDestinationState by lazy {
        navArgs.loginDestinationState ?: LoginDestinationState.HomeState
    }

    override fun bindView(view: View): LoginBinding = LoginBinding.bind(view)

    /**
     * Home goes straight to the home screen, and RedeemCode always goes to the redeem screen.
     * PaymentMethod and Subscription go directly to the content when userFactory reports a
     * subscription, and otherwise to the payment or plan screen with the same content_id and type.
     */
    fun handleDestinationState() {
        when (destinationState) {
            LoginDestinationState.HomeState -> {
                navigateToHomeFragment()
            }

            is LoginDestinationState.RedeemCodeState -> {
                // The explicit cast is needed because Kotlin does not smart-cast a property that
                // is delegated with lazy.
                val state = destinationState as LoginDestinationState.RedeemCodeState
                val contentId = state.contentId
                val type = state.type
                findNavController().navigate(
                    R.id.redeemCodeFragment, bundleOf(
                        "content_id" to contentId,
                        "type" to type
                    ), navOptions {
                        // Pops the login screen off the back stack, so pressing Back on the next
                        // screen does not return here.
                        popUpTo(R.id.loginFragment) { inclusive = true }
                    }
                )
            }

            is LoginDestinationState.PaymentMethodState -> {
                val state = destinationState as LoginDestinationState.PaymentMethodState
                val contentId = state.contentId
                val type = state.type
                if (userFactory.hasSubscription()) {
                    navigateToContent(contentId, type)
                } else {
                    findNavController().navigate(
                        R.id.paymentMethodFragment, bundleOf(
                            "content_id" to contentId,
                            "type" to type
                        ), navOptions {
                            popUpTo(R.id.loginFragment) { inclusive = true }
                        }
                    )
                }
            }

            is LoginDestinationState.SubscriptionState -> {
                val state = destinationState as LoginDestinationState.SubscriptionState
                val contentId = state.contentId
                val type = state.type
                if (userFactory.hasSubscription()) {
                    navigateToContent(contentId, type)
                } else {
                    findNavController().navigate(
                        R.id.subscriptionPlanFragment, bundleOf(
                            "content_id" to contentId,
                            "type" to type
                        ), navOptions {
                            popUpTo(R.id.loginFragment) { inclusive = true }
                        }
                    )
                }
            }
        }
    }

    /**
     * Falls back to home when there is no usable content: for example, contentId -1 or type ""
     * goes to home. Type "channel" opens channel detail with autoplay on, and any other non-empty
     * type opens the detail screen under video_id.
     */
    private fun navigateToContent(contentId: Int, type: String) {
        if (contentId == -1 || type.isEmpty()) {
            navigateToHomeFragment()
            return
        }
        if (type == "channel") {
            findNavController().navigate(
                R.id.channelDetailFragment,
                bundleOf(
                    "channel_id" to contentId,
                    "has_auto_play" to true
                ), navOptions {
                    // Pops the home entry and everything above it, including login, so the content
                    // screen sits on a cleared stack.
                    popUpTo(R.id.homeFragment) {
                        inclusive = true
                    }
                }
            )
        } else {
            findNavController().navigate(R.id.detailFragment, bundleOf(
                "video_id" to contentId, "type" to type
            ), navOptions {
                popUpTo(R.id.homeFragment) {
                    inclusive = true
                }
            })
        }
    }

    /**
     * Stamps the current time, then hashes the salt string followed by the email and the timestamp
     * written twice. For example, email a@b at time 1000 gives the input salt + "a@b10001000". The
     * same timestamp is sent as both current_time and req_time, so the server sees the values that
     * went into the hash.
     */
    fun submitLoginRequest() {
        loginViewModel.currentTime = System.currentTimeMillis()
        loginViewModel.hash = HtmlUtils.generateHash(
            "YOUR_HASH_SALT" + loginViewModel.email +
                    loginViewModel.currentTime + loginViewModel.currentTime
        )
        // Email, username and profile picture come from whatever the social callback last stored
        // in loginViewModel. The Facebook path sets only the provider and uid.
        val userLogin = HashMap<String, Any?>()
        userLogin["email"] = loginViewModel.email
        userLogin["username"] = loginViewModel.userName
        userLogin["oauth_provider"] = loginViewModel.oauthProvider
        userLogin["oauth_uid"] = loginViewModel.oauthUid
        userLogin["password"] = ""
        userLogin["user_level"] = "user"
        userLogin["verified_status"] = "yes"
        userLogin["verification_code"] = "777"
        val personalDetails = HashMap<String, Any?>()
        personalDetails["first_name"] = loginViewModel.userName
        personalDetails["last_name"] = ""
        personalDetails["phone"] = ""
        personalDetails["gender"] = ""
        personalDetails["pro_pic"] = loginViewModel.profilePicture
        // The request built below has this shape: pushKeys.personal_details.user_id =
        // "user_login", which names the key under parent; parent.user_login holds the login map;
        // and child.personal_details holds a one-element list with the profile map.
        val personalDetailsKey = HashMap<String, Any?>()
        personalDetailsKey["user_id"] = "user_login"
        val pushKeys = HashMap<String, Any?>()
        pushKeys["personal_details"] = personalDetailsKey
        // This parent map is built but not sent with the request
        val unusedParentLogin = HashMap<String, Any?>()
        unusedParentLogin["user_login"] = userLogin
        HashMap<String, Any?>().put("parent", unusedParentLogin)
        val parent = HashMap<String, Any?>()
        parent["user_login"] = userLogin
        val child = HashMap<String, Any?>()
        child["personal_details"] = listOf(personalDetails)
        val request = HashMap<String, Any?>()
        request["pushKeys"] = pushKeys
        request["parent"] = parent
        request["child"] = child
        request["hash"] = loginViewModel.hash
        request["current_time"] = loginViewModel.currentTime
        request["req_time"] = loginViewModel.currentTime
        val model = loginViewModel
        // Runs in viewModelScope, so collection continues if the view is destroyed. postValue can
        // be called from any thread and delivers each emitted state to loginState on the main
        // thread.
        model.viewModelScope.launch {
            model.repository.performSocialLogin(request).collect { state ->
                model.loginState.postValue(state)
            }
        }
    }

    /**
     * Toggles the four action buttons together. The Facebook cancel and error callbacks use it to
     * turn them back on.
     */
    fun setButtonsEnabled(isEnabled: Boolean) {
        binding.layoutPhoneNumber.cvLoginWithGoogle.isEnabled = isEnabled
        binding.layoutPhoneNumber.cvLoginWithFacebook.isEnabled = isEnabled
        binding.layoutOtp.btnProceed.isEnabled = isEnabled
        binding.layoutPhoneNumber.btnLogin.isEnabled = isEnabled
    }

    /**
     * Each call, whether from the login button or from a resend, starts a new repository request
     * and adds a new observer. Both are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    fun requestOtp() {
        val model = loginViewModel
        val phoneLoginStateObserver = PhoneLoginStateObserver(this)
        model.repository.requestOtpForLogin(mapOf("mobile" to model.mobileNumber))
            .observe(viewLifecycleOwner) { phoneLoginStateObserver(it) }
    }

    /**
     * Returns from the OTP layout to the phone layout. The same method serves the link for
     * changing the phone number and the first setup in onViewCreated.
     */
    fun updatePhoneInputVisibility() {
        binding.layoutOtp.root.visibility = View.GONE
        binding.layoutPhoneNumber.root.visibility = View.VISIBLE
        // Phone number login is only offered in Bangladesh
        if (userFactory.getCountryCode() != "BD") {
            binding.layoutPhoneNumber.llPhoneNumberInput.visibility = View.GONE
        } else {
            binding.layoutPhoneNumber.llPhoneNumberInput.visibility = View.VISIBLE
        }
    }

    /**
     * Pops any existing home entry and everything above it, then pushes a new home, so the stack
     * ends with a single home.
     */
    fun navigateToHomeFragment() {
        findNavController().navigate(R.id.homeFragment, bundleOf(), navOptions {
            popUpTo(R.id.homeFragment) {
                inclusive = true
            }
        })
    }

    // The update dialog's button: this app's page in the Play Store
    fun navigateToGooglePlayStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
            // Limits the intent to the Play Store app. The resolveActivity check means nothing
            // opens when that app is missing, and any other exception is only logged.
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("LoginFragment", "navigateToGooglePlayStore: ${e.message}")
        }
    }

    /**
     * Passes results to the Facebook CallbackManager, which sends them to the callback registered
     * on fbLoginButton. setFragment in onViewCreated makes the Facebook login start from this
     * fragment so its result comes back here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated. This must run once per view, or a second
        // unregister would fail.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
        // The timer is destroyed before super.onDestroyView while binding can still be read, so a
        // countdown never outlives its view.
        binding.layoutOtp.timerView.apply {
            timer?.destroy()
            timer = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the event again.
        emitter.emit("login", bundleOf("page" to "login_fragment"))
    }

    override fun onStop() {
        // Hides the soft keyboard before the screen stops, so it does not stay open over the next
        // screen.
        binding.layoutPhoneNumber.etPhoneNumber.hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutPhoneNumber.fbLoginButton.apply {
            setFragment(this@LoginFragment)
            setPermissions("email", "public_profile")
        }
        // Activity result launchers must be registered before the fragment reaches STARTED, and
        // onViewCreated runs before onStart.
        smsConsentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // The OTP is read from the message and filled in by the smsMessage observer
                    message?.let { loginViewModel.smsMessage.postValue(it) }
                }
            }
        val client = SmsRetriever.getClient(requireContext())
        // Passing null as the sender means a message from any number can trigger the consent
        // prompt.
        client.startSmsUserConsent(null)
        // The SMS broadcast comes from Google Play services, so the receiver must be exported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, Handler(Looper.getMainLooper()),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, Handler(Looper.getMainLooper())
            )
        }
        updatePhoneInputVisibility()
        binding.layoutPhoneNumber.apply {
            ccpMobileNumber.apply {
                registerCarrierNumberEditText(etPhoneNumber)
                // The login button is enabled only while the country code picker reports the typed
                // number as valid for the selected country.
                setPhoneNumberValidityChangeListener { isValidNumber ->
                    binding.layoutPhoneNumber.btnLogin.isEnabled = isValidNumber
                }
            }
        }

        // A null account, for example from a cancelled sign-in, leaves the screen unchanged. A
        // non-null account fills loginViewModel, using empty strings for missing fields, and then
        // submits.
        googleSignInLauncher =
            registerForActivityResult(googleSigningTaskContract) { googleSignInAccount: GoogleSignInAccount? ->
                if (googleSignInAccount != null) {
                    loginViewModel.email = googleSignInAccount.email.orEmpty()
                    loginViewModel.oauthProvider = "google"
                    loginViewModel.oauthUid = googleSignInAccount.id.orEmpty()
                    loginViewModel.userName = googleSignInAccount.displayName.orEmpty()
                    loginViewModel.profilePicture =
                        googleSignInAccount.photoUrl?.toString().orEmpty()
                    submitLoginRequest()
                }
            }

        // handle Fb LoginButton
        binding.layoutPhoneNumber.fbLoginButton.registerCallback(
            fbCallbackManager, object : FacebookCallback<LoginResult> {
                // Only the provider and the Facebook user id are set here, so the other request
                // fields keep their current view model values.
                override fun onSuccess(result: LoginResult) {
                    loginViewModel.oauthProvider = "facebook"
                    loginViewModel.oauthUid = result.accessToken.userId
                    submitLoginRequest()
                }

                override fun onCancel() {
                    setButtonsEnabled(true)
                }

                override fun onError(error: FacebookException) {
                    setButtonsEnabled(true)
                }
            }
        )

        binding.layoutPhoneNumber.btnLogin.setOnClickListener {
            // Stores the picker's full number, which is what requestOtp sends as "mobile".
            loginViewModel.mobileNumber = binding.layoutPhoneNumber.ccpMobileNumber.fullNumber
            requestOtp()
        }
        binding.layoutOtp.timerView.setOnResendListener {
            requestOtp()
        }
        binding.layoutOtp.btnProceed.setOnClickListener {
            // A missing OTP is passed on as an empty string instead of null.
            loginViewModel.verifyOtp(binding.layoutOtp.otpCode.otp.orEmpty())
        }
        binding.layoutOtp.tvUpdatePhoneNumber.setOnClickListener {
            updatePhoneInputVisibility()
        }
        binding.layoutPhoneNumber.cvLoginWithGoogle.setOnClickListener {
            // The Google contract takes no input, so Unit is passed.
            googleSignInLauncher?.launch(Unit)
        }
        binding.layoutPhoneNumber.cvLoginWithFacebook.setOnClickListener {
            // The custom card forwards its tap to the SDK's LoginButton, which runs the Facebook
            // flow and reports to the callback registered above.
            binding.layoutPhoneNumber.fbLoginButton.performClick()
        }
        val termsAndPrivacyText =
            HtmlUtils.fromHtml(getString(R.string.by_clicking_login_agree))
        binding.layoutPhoneNumber.tvPrivacyAndTerms.apply {
            text = termsAndPrivacyText
            // The HTML text is linkified, and LinkMovementMethod is set so that tapping a link
            // opens it instead of doing nothing.
            Linkify.addLinks(this, Linkify.ALL)
            movementMethod = LinkMovementMethod.getInstance()
            removeLinksUnderline()
        }
        // smsMessage is posted by the consent result callback. This observer, tied to the view,
        // passes each message to the handler.
        val smsMessageHandler = LoginFragmentHandler(this, 3)
        loginViewModel.smsMessage.observe(viewLifecycleOwner) { message ->
            smsMessageHandler(message)
        }
        val socialLoginObserver = SocialLoginObserver(this)
        // Each state posted by submitLoginRequest reaches SocialLoginObserver while the view
        // exists. Because postValue keeps only the latest pending value, fast consecutive states
        // may be merged.
        loginViewModel.loginState.observe(viewLifecycleOwner) {
            socialLoginObserver(it)
        }
    }
}
