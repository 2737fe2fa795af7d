/*
 * Handles the three callbacks of TV activation in one class, chosen by kind: 0 opens this app's
 * Google Play page, 1 shows a newly generated TV token and starts the countdown, and any other
 * kind processes the activation login response. On a successful login the session is stored
 * through UserFactory and the subscription plan is fetched, with SubscriptionResultHandler taking
 * over from there. The kind 0 instance is created inside this class as the update dialog's button
 * handler.
 */
package tvactivate

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.UserMapperKt
import com.ixrorel.rabbithole.data.model.UserDto
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.domain.model.TvToken
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvViewModel
import com.ixrorel.rabbithole.util.UserFactory
import app.binding.RelativeCountdownBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.adapter2.ObserverFunctionAdapter
import media.route.convert.HtmlUtils

class ActivateTvResultHandler(private val activity: ActivateTvActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // update dialog button: open the store page of this app
            0 -> {
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    // Building the URI from packageName keeps it pointing at the installed app,
                    // and setPackage limits the intent to the Play Store app.
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    intent.setPackage("com.android.vending")
                    // With no matching activity nothing starts and no error is shown, and any
                    // exception is only logged.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.e("ActivateTv", "navigateToGooglePlayStore: " + e.message)
                }
            }
            // generated TV token
            1 -> {
                // A null token leaves the screen unchanged, and the binding cast expects the
                // activity's layout to be the countdown layout.
                val token = p1 as TvToken?
                if (token != null) {
                    (activity.binding!! as RelativeCountdownBinding).tokenText.text = token.token
                    (activity.binding!! as RelativeCountdownBinding).timerView.startTimer()
                }
            }
            // activation login response
            else -> {
                val response = p1 as SocialLoginResponse?
                if (response != null) {
                    if (HtmlUtils.isSuccessStatus(response.status)) {
                        val appVersion = response.appVersion
                        var user: User? = null
                        // An appVersion above 152 blocks the login: no user is saved and only the
                        // update dialog appears.
                        if (appVersion > 152) {
                            val dialog = MaterialDialog(activity)
                            dialog.cancelable(false)
                            // With noAutoDismiss and cancelable(false) the dialog stays up even
                            // after OK is pressed.
                            dialog.noAutoDismiss()
                            dialog.title(R.string.update_title)
                            dialog.message(R.string.update_message)
                            // The click handler receives the dialog as p1, which kind 0 ignores.
                            dialog.positiveButton(R.string.txt_ok, click = ActivateTvResultHandler(activity, 0))
                            dialog.show()
                        } else {
                            val output: UserDto? = response.output
                            if (output != null) {
                                user = UserMapperKt.toUser(output)
                            }
                            // If output is null no user is built, nothing is saved and the screen
                            // stays as it is.
                            if (user != null) {
                                val model: ActivateTvViewModel = activity.viewModel
                                val token = response.token
                                val refreshToken = response.refreshToken
                                val userFactory: UserFactory = model.userFactory
                                // The session is stored before the subscription lookup starts, so
                                // it remains in place whatever that lookup returns.
                                userFactory.saveLoginState(true)
                                userFactory.saveUser(user)
                                userFactory.saveToken(token)
                                userFactory.saveRefreshToken(refreshToken)
                                val data = activity.viewModel.repository.subscriptionPlanInfo()
                                data.observe(activity, ObserverFunctionAdapter(2, SubscriptionResultHandler(activity)))
                            }
                        }
                    }
                }
            }
        }
    }
}
