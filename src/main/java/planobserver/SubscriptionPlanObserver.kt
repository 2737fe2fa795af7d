package planobserver

import androidx.lifecycle.Observer
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/**
 * The plan read after a TV login (kind 3): stores whether it is active (a failure with code 2004
 * keeps the stored flag, any other failure clears it), then goes to the browse home.
 */
class SubscriptionPlanObserver(private val fragment: TvLoginFragment, private val kind: Int) :
    Observer<Resource<SubscriptionInfo>> {
    override fun onChanged(value: Resource<SubscriptionInfo>) {
        val userFactory = fragment.getTvViewModel().userFactory
        when (value) {
            is Resource.Success -> {
                userFactory.setHasSubscription(SubscriptionInfoMapperKt.succeeded(value.data))
                fragment.navigateToBrowse()
            }
            is Resource.Failure -> {
                if (value.code != 2004) userFactory.setHasSubscription(false)
                fragment.navigateToBrowse()
            }
            else -> Unit
        }
    }
}
