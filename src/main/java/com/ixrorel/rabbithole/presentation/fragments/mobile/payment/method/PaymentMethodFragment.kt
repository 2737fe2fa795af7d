package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method

import app.category.SelectionAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.utilities.PaymentMethodType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPaymentMethodBinding
import extensions.hide
import extensions.show
import javax.inject.Inject
import paymentmethod.PaymentMethodFragmentArgs

@AndroidEntryPoint
class PaymentMethodFragment : HiltBaseFragment<FragmentPaymentMethodBinding>(R.layout.fragment_payment_method) {

    private val args by navArgs<PaymentMethodFragmentArgs>()
    private var subscriptionPlan: SubscriptionPlan? = null
    private var paymentMethodAdapter: SelectionAdapter<PaymentMethod>? = null

    @Inject
    lateinit var analyticsEmitter: FirebaseAnalyticsEmitter

    private val contentId: Int by lazy { args.contentId }
    private val paymentType: String by lazy { args.type }
    private val mainViewModel by activityViewModels<MainViewModel>()
    private var autoRenewEnabled = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shows or hides the auto-renew box from the flag, then applies the rules of the selected
     * method. Must run only while the adapter exists.
     */
    private fun updateAutoRenewVisibility() {
        if (autoRenewEnabled) {
            binding.cbAutoRenew.show()
            // With nothing selected, the box stays visible and no per-method rule is applied.
            val selectedMethod = paymentMethodAdapter!!.selectedItem ?: return
            updateForPaymentMethod(selectedMethod)
        } else {
            binding.cbAutoRenew.hide()
        }
    }

    private fun updateForPaymentMethod(paymentMethod: PaymentMethod) {
        // Auto-renew is never offered for these payment types
        if (PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.GPay ||
            PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.SSL ||
            PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.Nagad
        ) {
            // Unchecked before hiding, because Continue reads isChecked and a hidden ticked box
            // would still take the auto-renew route.
            binding.cbAutoRenew.isChecked = false
            binding.cbAutoRenew.hide()
        } else {
            // Every method change resets the box to the flag, overwriting a manual untick.
            binding.cbAutoRenew.isChecked = autoRenewEnabled
            if (autoRenewEnabled) {
                binding.cbAutoRenew.show()
                if (PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.Bkash) {
                    binding.tvBkashTerms.show()
                } else {
                    binding.tvBkashTerms.hide()
                }
            } else {
                binding.cbAutoRenew.hide()
            }
        }
    }

    override fun bindView(view: View): FragmentPaymentMethodBinding = FragmentPaymentMethodBinding.bind(view)

    override fun onDestroyView() {
        super.onDestroyView()
        // Recreated in onViewCreated; code that can run outside the view's lifetime uses ?.
        // instead of !!.
        paymentMethodAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentMethodAdapter = SelectionAdapter()
        binding.rvPaymentMethod.adapter = paymentMethodAdapter!!
        // The flag is still false here, so this first call only hides the box.
        updateAutoRenewVisibility()

        // Auto-renew becomes available only when this value equals R.id.qrPayFragment; nothing
        // here turns it off again.
        mainViewModel.searchQueryLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == R.id.qrPayFragment) {
                autoRenewEnabled = true
                updateAutoRenewVisibility()
            }

        }

        mainViewModel.searchResults.observe(viewLifecycleOwner) { method ->
            if (method != null) {
                // Falls back to the first item when the adapter is gone or no index is returned.
                val index = paymentMethodAdapter?.getIndexOf(method) ?: DEFAULT_INDEX
                paymentMethodAdapter?.selectAt(index)
            }

        }


        // Does nothing until a method is selected.
        binding.btnContinue.setOnClickListener {
            paymentMethodAdapter?.selectedItem?.let { method ->
                logCheckoutEvent(method.methodName)
                val autorenewChecked = binding.cbAutoRenew.isChecked
                val navController = findNavController()
                if (autorenewChecked) {
                    // If the current destination lacks the action, for example after a second tap
                    // once navigation has started, the tap is ignored.
                    val destination = navController.currentDestination?.getAction(R.id.action_pay_auto)
                    if (destination != null) {
                        navController.navigate(destination.destinationId)
                    }
                } else {
                    val destination = navController.currentDestination?.getAction(R.id.action_pay)
                    if (destination != null) {
                        navController.navigate(destination.destinationId)
                    }
                }

            }

        }
        // Only Bkash selections toggle the terms label here.
        binding.cbAutoRenew.setOnCheckedChangeListener { _, isChecked ->
            val selectedMethod = paymentMethodAdapter?.selectedItem
            if (selectedMethod != null &&
                PaymentMethodType.getType(selectedMethod.methodType) == PaymentMethodType.Bkash
            ) {
                if (isChecked) {
                    binding.tvBkashTerms.show()
                } else {
                    binding.tvBkashTerms.hide()
                }
            }
        }
        // Position and the third argument are ignored; only the chosen model drives the checkbox
        // state.
        paymentMethodAdapter!!.callback = { position: Int, model: PaymentMethod, _: Int ->
            updateForPaymentMethod(model)
        }

    }

    /**
     * contentType is fixed and contentId is sent as text.
     */
    private fun logCheckoutEvent(method: String?) {
        analyticsEmitter.logCheckState(
            paymentType = paymentType,
            contentType = "MovieSeries",
            contentId = contentId.toString(),
            method = method
        )
    }
}
