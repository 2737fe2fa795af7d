/*
 * Finishes a login by recording subscription status from the Resource states of the subscription
 * request. Success stores the result of succeeded on the info, and failure usually stores false.
 * Both then hide the progress bar, re-enable the buttons and let the fragment pick its
 * destination.
 */
package app.login

import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt.succeeded
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class SubscriptionObserver(val fragment: LoginFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {

            is Resource.Loading -> {
                fragment.binding.progressBar.show()
                fragment.setButtonsEnabled(false)
            }

            is Resource.Success<*> -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                fragment.mainViewModel.setSubscription(succeeded(result.data as SubscriptionInfo))
                fragment.handleDestinationState()
            }

            is Resource.Failure -> {
                fragment.binding.progressBar.hide()
                fragment.setButtonsEnabled(true)
                // Failure code 2004 leaves the stored subscription unchanged, and any other code
                // marks it false.
                if (result.code != 2004) {
                    fragment.mainViewModel.setSubscription(false)
                }
                fragment.handleDestinationState()
            }
        }
    }
}
