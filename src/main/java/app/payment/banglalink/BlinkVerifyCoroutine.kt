/*
 * Verifies the user's OTP against the subscription request id that blinkPayment saved in pin, and
 * posts the outcome on the view model's error LiveData.
 */
package app.payment.banglalink

import com.ixrorel.rabbithole.data.remote.request.BlinkPaymentVerifyRequest
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink.BanglalinkPayViewModel
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.ValidationEvent
import app.network.RemoteDataSource

suspend fun BanglalinkPayViewModel.blinkVerify() {
    val repository: RemoteDataSource = this.repository
    val response = repository.verifyBlinkPayment(
        BlinkPaymentVerifyRequest(
            otp = otpCode,
            subscriptionRequestId = pin
        )
    )
    when (response) {
        is Resource.Failure -> error.postValue(ValidationEvent.Failure(response.message))
        is Resource.Loading -> Unit
        is Resource.Success -> {
            // A successful call can still report invalidPin; that case is posted as a Failure with
            // a fixed message rather than as a Success.
            if (response.data.invalidPin) {
                error.postValue(ValidationEvent.Failure("Invalid Pin"))
            } else {
                error.postValue(ValidationEvent.Success(response.data))
            }
        }
    }
}
