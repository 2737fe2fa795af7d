package app.home

import app.binding.FragmentHomeBinding
import com.ixrorel.rabbithole.data.mapper.succeeded
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class HomeResourceObserver(private val fragment: HomeFragment) :
    Lambda<Unit>(1), (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Failure) {
            (fragment.binding!! as FragmentHomeBinding).loadingIndicator.hide()
            // Failure code 2004 only hides the indicator and keeps the current subscription state.
            // Any other failure resets it to unsubscribed with an empty agreement status.
            if (resource.code != 2004) {
                fragment.userViewModel().hasSubscription = false
                fragment.userViewModel().agreementStatus = ""
                fragment.mainViewModel().setSubscription(false)
                fragment.sliderAdapter!!.i()
                fragment.sectionAdapter!!.notifyDataSetChanged()
            }
        } else if (resource is Resource.Loading) {
            (fragment.binding!! as FragmentHomeBinding).loadingIndicator.show()
        } else if (resource is Resource.Success<*>) {
            (fragment.binding!! as FragmentHomeBinding).loadingIndicator.hide()
            val isSubscribed = (resource.data as SubscriptionInfo).succeeded()
            // postValue delivers the token later on the main thread, not before this method
            // returns.
            fragment.mainViewModel().dialogLiveData.postValue((resource.data as SubscriptionInfo).androidPurchaseToken)
            fragment.userViewModel().hasSubscription = isSubscribed
            fragment.mainViewModel().setSubscription(isSubscribed)
            fragment.userViewModel().agreementStatus = (resource.data as SubscriptionInfo).agreementStatus
            // Adapters refresh after the view models change, so redrawn items read the new state.
            fragment.sliderAdapter!!.i()
            fragment.sectionAdapter!!.notifyDataSetChanged()
        }
    }
}
