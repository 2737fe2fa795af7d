/*
 * Applies each state of a subscription lookup to the home screen. Loading shows the progress bar,
 * and both Failure and Success hide it. Success works out whether the user is subscribed and
 * stores that, the purchase token and the agreement status. A failure with a code other than 2004
 * resets the subscription to false and the agreement to empty, while code 2004 leaves the earlier
 * state. Any change redraws both adapters so their items reflect access.
 */
package app.home

import databinding.FragmentHomeBinding
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.fragments.mobile.home.HomeFragment
import com.ixrorel.rabbithole.utilities.Resource
import kotlin.jvm.internal.Lambda

class HomeResourceObserver(private val fragment: HomeFragment) :
    Lambda<Unit>(1), (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Failure) {
            (fragment.binding!! as FragmentHomeBinding).piHome.hide()
            if (resource.code != 2004) {
                fragment.userFactory.setHasSubscription(false)
                fragment.userFactory.setAgreementStatus("")
                fragment.viewModel.setSubscription(false)
                fragment.sliderAdapter!!.notifyDataSetChanged()
                fragment.videoSectionAdapter!!.notifyDataSetChanged()
            }
        } else if (resource is Resource.Loading) {
            (fragment.binding!! as FragmentHomeBinding).piHome.show()
        } else if (resource is Resource.Success<*>) {
            (fragment.binding!! as FragmentHomeBinding).piHome.hide()
            val isSubscribed = SubscriptionInfoMapperKt.succeeded(resource.data as SubscriptionInfo)
            // postValue hands the token to LiveData observers on the main thread, so it also works
            // if called from another thread.
            fragment.viewModel.dialogLiveData.postValue((resource.data as SubscriptionInfo).androidPurchaseToken)
            fragment.userFactory.setHasSubscription(isSubscribed)
            fragment.viewModel.setSubscription(isSubscribed)
            // Set after the subscription flag, so the adapters redrawn next see both values.
            fragment.userFactory.setAgreementStatus((resource.data as SubscriptionInfo).agreementStatus)
            fragment.sliderAdapter!!.notifyDataSetChanged()
            fragment.videoSectionAdapter!!.notifyDataSetChanged()
        }
    }
}
