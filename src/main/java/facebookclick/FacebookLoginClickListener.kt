package facebookclick

import android.view.View
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/**
 * "Login with Facebook" on the TV login (kind 1): Facebook's login; its user id then logs in like
 * the phone's Facebook login. A cancel or an error gives the buttons back.
 */
class FacebookLoginClickListener(private val fragment: TvLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setButtonsEnabled(false)
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(fragment.getFbCallbackManager(), object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                fragment.getLoginViewModel().oauthProvider = "facebook"
                fragment.getLoginViewModel().oauthUid = result.accessToken.userId
                fragment.requestSocialLogin()
            }

            override fun onCancel() {
                fragment.setButtonsEnabled(true)
            }

            override fun onError(error: FacebookException) {
                fragment.setButtonsEnabled(true)
            }
        })
        loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
    }
}
