package app.tv.browse

import com.ixrorel.rabbithole.data.mapper.SubscriptionInfoMapperKt
import com.ixrorel.rabbithole.domain.model.SubscriptionInfo
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainViewModel
import com.ixrorel.rabbithole.utilities.Resource

/**
 * Fetches the TV subscription plan info and stores and posts whether the
 * subscription is active. A failed request counts as no subscription.
 */
internal class SubscriptionInfoLoader(
    private val viewModel: BrowseMainViewModel,
) {
    suspend fun load() {
        val response = viewModel.repository.subscriptionPlanInfoTv()
        // Loading and other states change nothing; only Failure and Success update the stored flag
        // and the state.
        if (response is Resource.Failure) {
            viewModel.userFactory.setHasSubscription(false)
            viewModel.subscriptionState.postValue(false)
        } else if (response is Resource.Success) {
            val isActive = SubscriptionInfoMapperKt.succeeded(response.data as SubscriptionInfo)
            // The stored flag and the posted state always carry the same value.
            viewModel.userFactory.setHasSubscription(isActive)
            viewModel.subscriptionState.postValue(isActive)
        }
    }
}
