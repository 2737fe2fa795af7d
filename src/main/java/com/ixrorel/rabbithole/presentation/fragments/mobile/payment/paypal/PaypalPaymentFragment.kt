/*
 * Runs a PayPal checkout for the subscription plan passed in this screen's navigation arguments.
 * Once the view exists, it observes the view model's approval and cancel LiveData with
 * PaypalStringHandler instances. It then starts checkout with a single USD purchase unit whose
 * value is the plan amount. The companion's navigateToSubscriptionFailure opens the failure screen
 * after clearing the back stack down to home.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.paypal

import app.channeldetail.HiltBaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.order.Amount
import com.paypal.checkout.order.PurchaseUnit
import app.binding.ProgressBinding
import paypal.PaypalCreateOrderHandler
import paypal.PaypalStringHandler
import paypal.PaypalUiState

class PaypalPaymentFragment :
    HiltBaseFragment<ProgressBinding>(R.layout.fragment_paypal_payment, 9) {

    val viewModel: PaypalUiState by navArgs()
    /**
     * These are lazy so the argument bundle is read on first use, after the fragment has its
     * arguments; subscriptionPlan is first read when the checkout amount is built.
     */
    val subscriptionPlan: SubscriptionPlan by lazy { viewModel.subscriptionPlan }
    val paymentMethodId by lazy { viewModel.paymentMethodId }
    val contentId by lazy { viewModel.contentId }
    val contentType by lazy { viewModel.type }
    val paypalViewModel: PaypalViewModel by viewModels()

    override fun bindView(view: View) = ProgressBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One handler type serves both results, told apart by its second argument (0 with
        // approvalResult, 1 with cancelResult); observing with viewLifecycleOwner stops delivery
        // once the view is destroyed.
        paypalViewModel.approvalResult.observe(viewLifecycleOwner, PaypalStringHandler(this, 0))
        paypalViewModel.cancelResult.observe(viewLifecycleOwner, PaypalStringHandler(this, 1))

        // The currency is fixed to USD whatever the plan, and the value is the amount's toString,
        // so a Double amount of 4.99 is sent as "4.99".
        PayPalCheckout.startCheckout(
            CreateOrder(
                PaypalCreateOrderHandler(
                    listOf(
                        PurchaseUnit.Builder()
                            .amount(
                                Amount.Builder()
                                    .currencyCode(CurrencyCode.USD)
                                    .value(subscriptionPlan.amount.toString())
                                    .build()
                            )
                            .build()
                    )
                )
            )
        )
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * The fragment is passed in because companion functions have no instance;
         * popUpTo(homeFragment) without inclusive keeps home and removes everything above it, so
         * Back from the failure screen returns home rather than to checkout.
         */
        fun navigateToSubscriptionFailure(fragment: PaypalPaymentFragment) {
            val navOptions = navOptions {
                popUpTo(R.id.homeFragment) {}
            }
            fragment.findNavController()
                .navigate(R.id.subscriptionFailureFragment, bundleOf(), navOptions)
        }
    }

}
