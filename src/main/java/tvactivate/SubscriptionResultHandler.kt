/*
 * Ends TV activation once the subscription plan lookup resolves: it records in UserFactory whether
 * the user has a subscription, then opens BrowseMainActivity and finishes the activation activity.
 * Failures and successes both end on the main screen, while Loading and null results do nothing.
 */
package tvactivate

import android.content.Intent
import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.utilities.Resource

class SubscriptionResultHandler(private val activity: ActivateTvActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resource = p1 as Resource<*>?
        if (resource is Resource.Failure) {
            // 2004 leaves the stored subscription flag untouched
            if (resource.code != 2004) {
                // Any other failure code stores false, whatever value was saved before.
                activity.viewModel.userFactory.setHasSubscription(false)
            }
            activity.startActivity(Intent(activity, BrowseMainActivity::class.java))
            // Finishing removes the activation screen from the back stack.
            activity.finish()
        } else if (resource !is Resource.Loading && resource is Resource.Success) {
            val succeeded = SubscriptionInfoMapperKt.succeeded(resource.data as SubscriptionInfo)
            activity.viewModel.userFactory.setHasSubscription(succeeded)
            activity.startActivity(Intent(activity, BrowseMainActivity::class.java))
            activity.finish()
        }
    }
}
