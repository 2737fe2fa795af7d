/*
 * Holds the outcome of a PayPal checkout for the payment screen. Its init block registers the
 * PayPalCheckout approve, cancel and error callbacks with this model as their target, and it
 * exposes approvalResult and cancelResult as string LiveData that PaypalPaymentFragment observes.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal

import androidx.lifecycle.MutableLiveData
import com.ixrorel.rabbithole.util.UserFactory
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.error.OnError
import app.network.RemoteDataSource
import com.ixrorel.rabbithole.presentation.base.BaseViewModel
import paypal.PaypalOrderCallbacks
import app.lambdas.DispatchLambda

class PaypalViewModel (
    val repository: RemoteDataSource,
    val userFactory: UserFactory,
) : BaseViewModel() {
    val approvalResult = MutableLiveData<String>()
    val cancelResult = MutableLiveData<String>()

    init {
        PayPalCheckout.registerCallbacks(onApprove = OnApprove(PaypalOrderCallbacks(this, 0)),
            onCancel = OnCancel { DispatchLambda(this, 16).invoke() },
            onError = OnError(PaypalOrderCallbacks(this, 1)))
    }
}
