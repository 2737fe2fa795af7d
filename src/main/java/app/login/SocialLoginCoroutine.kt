/*
 * Sends the given params to the repository's social login and posts the returned state to
 * loginState.
 */
package app.login

import com.ixrorel.rabbithole.presentation.fragments.mobile.login.LoginViewModel

suspend inline fun LoginViewModel.socialLogin(
    params: Map<String, Any?>
) = loginState.postValue(repository.doSocialLogin(params = params))
