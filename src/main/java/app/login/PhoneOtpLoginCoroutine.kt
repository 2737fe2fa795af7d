package app.login

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel

/**
 * The mobile number is sent as "mobile" and the OTP the user typed as "otp".
 */
suspend inline fun LoginViewModel.phoneOtpLogin() =
    loginState.postValue(
        repository.loginWithPhoneNumber(
            params = mapOf(
                "mobile" to mobileNumber,
                "otp" to otp
            )
        )
    )
