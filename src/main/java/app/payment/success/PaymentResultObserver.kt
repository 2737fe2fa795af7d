/*
 * Handles a subscription result by updating the main view model's subscription flag and then
 * leaving the payment success screen. Loading results change nothing.
 */
package app.payment.success

import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.success.PaymentSuccessFragment
import com.ixrorel.rabbithole.utilities.Resource

class PaymentResultObserver(
    private val fragment: PaymentSuccessFragment,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // The value must be a Resource of SubscriptionInfo. Both Failure and Success navigate once
        // the flag step is done.
        when (val r = value as Resource<SubscriptionInfo>) {
            is Resource.Failure -> {
                // Failure code 2004 leaves the subscription state untouched.
                if (r.code != 2004) {
                    fragment.mainViewModel.setSubscription(false)
                }
                PaymentSuccessFragment.navigateAfterPayment(fragment)
            }
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val info = r.data
                // The mapper turns the info into the Boolean that setSubscription receives.
                val value = SubscriptionInfoMapperKt.succeeded(info)
                fragment.mainViewModel.setSubscription(value)
                PaymentSuccessFragment.navigateAfterPayment(fragment)
            }
        }
    }
}
