package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.failure

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.utilities.Resource
import media.route.convert.HtmlUtils

/**
 * Sends the pending payment's subscription again (subscriptionInsertv2): Loading, then the reply.
 * Once the backend has recorded it, the payment is no longer kept as pending.
 */
fun SubscriptionFailureViewModel.getSubscription(request: UserSubscriptionRequest): LiveData<Resource<SuccessResponse>> =
    liveData {
        emit(Resource.Loading())
        val response = repository.insertSubscription(request)
        if (response is Resource.Success && HtmlUtils.isSuccessStatus(response.data.status)) {
            userFactory.savePaymentInfo(null)
        }
        emit(response)
    }
