/*
 * Handles the Resource states of a social login request for the login screen. Loading and failure
 * toggle the buttons and progress bar. On success, the response decides the next step: a failed
 * status shows a login error, and an app version above 152 blocks with an update dialog. Otherwise
 * the mapped user and tokens are stored before subscription info is fetched.
 */
package app.login

import com.afollestad.materialdialogs.MaterialDialog
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.mapper.UserMapperKt.toUser
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import com.ixrorel.rabbithole.extensions.view.showMessage
import com.ixrorel.rabbithole.extensions.view.showText
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.utilities.Resource
import media.route.convert.HtmlUtils.isSuccessStatus
import kotlin.jvm.internal.Lambda

class SocialLoginObserver(val fragment: LoginFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is Resource.Failure -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                fragment.binding.root.showText(result.message)
            }

            is Resource.Loading -> {
                fragment.setButtonsEnabled(false)
                fragment.binding.progressBar.show()
            }

            is Resource.Success<*> -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                fragment.binding.layoutPhoneNumber.etPhoneNumber.hideKeyboard()

                // Success data must be a SocialLoginResponse, and any other type fails this cast.
                val socialLoginResponse = result.data as SocialLoginResponse
                if (isSuccessStatus(socialLoginResponse.status))
                    // A newer app version is required: ask the user to update instead of logging in.
                    if (socialLoginResponse.appVersion > 152) {
                        // The dialog can't be cancelled or dismissed automatically, so it stays
                        // up, and its OK button, a LoginFragmentHandler of kind 2, opens the Play
                        // Store. For example, appVersion 153 lands here, while 152 goes on to log
                        // in.
                        MaterialDialog(fragment.requireContext()).apply {
                            cancelable(false)
                            noAutoDismiss()
                            title(R.string.update_title)
                            message(R.string.update_message)
                            positiveButton(R.string.txt_ok, click = LoginFragmentHandler(fragment, 2))
                        }.show()
                    } else {
                        // The user-not-found message shows only when output is null or toUser
                        // yields null, since the block below ends with observe and so yields Unit.
                        socialLoginResponse.output?.let { toUser(it) }?.let {
                            fragment.mainViewModel.setUserAndTokens(
                                it,
                                socialLoginResponse.token,
                                socialLoginResponse.refreshToken
                            )
                            // Each emission of the subscription request, tied to the view's
                            // lifecycle, goes to SubscriptionObserver, which finishes the login by
                            // routing the fragment.
                            val subscriptionObserver = SubscriptionObserver(fragment)
                            fragment.mainViewModel
                                .repository
                                .subscriptionPlanInfo()
                                .observe(fragment.viewLifecycleOwner) { resource ->
                                    subscriptionObserver(resource)
                                }
                        } ?: showMessage(R.string.user_not_found, fragment.binding.root)
                    }
                else
                    showMessage(R.string.login_failed, fragment.binding.root)

            }
        }
    }
}
