package app.login

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel

/**
 * otp is sent as "mobile" and authToken as "otp".
 */
suspend inline fun LoginViewModel.phoneOtpLogin() =
    loginState.postValue(
        repository.loginWithPhoneNumber(
            params = mapOf(
                "mobile" to otp,
                "otp" to authToken
            )
        )
    )
