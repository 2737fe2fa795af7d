package tvlogin

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/**
 * The account picked in Google's sign-in (kind 0): its e-mail, id, name and photo log in as a
 * Google user; no account gives the buttons back.
 */
class GoogleSignInResultCallback(private val fragment: TvLoginFragment, private val kind: Int) :
    ActivityResultCallback<GoogleSignInAccount?> {
    override fun onActivityResult(account: GoogleSignInAccount?) {
        if (account == null) {
            fragment.setButtonsEnabled(true)
            return
        }
        val model = fragment.getLoginViewModel()
        model.email = account.email.orEmpty()
        model.oauthProvider = "google"
        model.oauthUid = account.id.orEmpty()
        model.username = account.displayName.orEmpty()
        model.profilePicture = account.photoUrl?.toString().orEmpty()
        fragment.requestSocialLogin()
    }
}
