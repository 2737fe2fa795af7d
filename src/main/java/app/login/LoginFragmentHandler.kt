/*
 * Runs one of four login-screen actions, chosen by the kind given at construction, each time it is
 * invoked with a single untyped argument. Kind 0 reads the argument as a Google account, copies
 * its id, name, email and photo URL into the login view model with provider "google", then submits
 * a login. Kind 1 requests an OTP, kind 2 opens the Play Store, and any other kind parses a string
 * argument into the OTP field, skipping null.
 */
package app.login

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.extensions.view.showMessage
import com.ixrorel.rabbithole.extensions.view.showText
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.utilities.OtpParser
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import kotlin.jvm.internal.Lambda

class LoginFragmentHandler(
    val fragment: LoginFragment,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val account = result as GoogleSignInAccount
                fragment.googleSignInClient.signOut()
                try {
                    // orEmpty turns missing account fields into empty strings, which the email
                    // check below relies on.
                    fragment.loginViewModel.oauthUid = account.id.orEmpty()
                    fragment.loginViewModel.userName = account.displayName.orEmpty()
                    fragment.loginViewModel.email = account.email.orEmpty()
                    fragment.loginViewModel.profilePicture = account.photoUrl?.toString().orEmpty()
                    fragment.loginViewModel.oauthProvider = "google"

                    fragment.googleSignInClient.signOut()

                    // Without the account's email, no login request is sent.
                    if (fragment.loginViewModel.email.isEmpty()) {
                        showMessage(R.string.google_email_not_found, fragment.binding.root)
                    }else{
                        fragment.submitLoginRequest()
                    }
                } catch (e: ApiException) {
                    // Shows the exception's message, or the failed-sign-in text when it has none.
                    fragment.binding.root.showText(
                        e.message ?: fragment.getString(R.string.failed_signing_google)
                    )
                }
            }

            1 -> {
                fragment.requestOtp()
            }
            2->{
                fragment.navigateToGooglePlayStore()
            }
            else -> {
                (result as String?)?.let { code ->
                    fragment.binding.layoutOtp.otpCode.setOTP(OtpParser.INSTANCE.parseOtpCode(code))
                }
            }
        }
    }
}
