/*
 * Sends a Banglalink payment request for a plan and reports the outcome on the view model's
 * loading LiveData. On success it stores the returned subscriptionRequestId in pin, which
 * blinkVerify later sends with the OTP, so this call must finish before verification.
 */
package app.payment.banglalink

import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentRequest
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel
import com.ixrorel.rabbithole.util.DeviceManager
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.ValidationEvent
import app.network.RemoteDataSource

suspend fun BanglalinkPayViewModel.blinkPayment(
    instantReuse: Boolean,
    msisdn: String,
    subscriptionPlanId: Long
) {
    val repository: RemoteDataSource = this.repository
    // The request carries auto-renewal as an integer flag: true becomes 1 and false becomes 0.
    val reuse = if (instantReuse) 1 else 0
    // The msisdn argument only feeds the device info; the request's msisdn is the view model's
    // msisdn.
    val number = this.msisdn
    val deviceInfo = DeviceManager.getDeviceInfo(msisdn)
    val response = repository.createBlinkPayment(
        BlinkPaymentRequest(
            autoRenewable = reuse,
            deviceInfo = deviceInfo,
            msisdn = number,
            packageId = subscriptionPlanId
        )
    )
    // A Loading result posts nothing, so observers of loading see only the final Failure or
    // Success.
    when (response) {
        is Resource.Failure -> loading.postValue(ValidationEvent.Failure(response.message))
        is Resource.Loading -> Unit
        is Resource.Success -> {
            pin = response.data.subscriptionRequestId
            loading.postValue(ValidationEvent.Success(response.data))
        }
    }
}
