/*
 * Shows the payment methods for the chosen subscription plan, lets the user pick one, and moves on
 * to that method's payment screen with or without auto-renew. Plan changes arrive from the
 * activity-scoped MainViewModel, and the plan's method list is fed into the adapter. The adapter's
 * selected item then drives an auto-renew checkbox and a Bkash terms notice. The adapter is
 * created in onViewCreated and dropped in onDestroyView, so anything that reads it must run
 * between those two calls.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.method

import app.category.SelectionAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.lambdas.ActionCallback
import app.theme.ClickListener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.PaymentMethod
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import com.ixrorel.rabbithole.util.FirebaseAnalyticsEmitter
import com.ixrorel.rabbithole.utilities.PaymentMethodType
import com.ixrorel.rabbithole.utilities.Resource
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPaymentMethodBinding
import javax.inject.Inject
import paymentmethod.PaymentMethodFragmentArgs

@AndroidEntryPoint
class PaymentMethodFragment : HiltBaseFragment<FragmentPaymentMethodBinding>(R.layout.fragment_payment_method, 7) {

    private val args by navArgs<PaymentMethodFragmentArgs>()
    var subscriptionPlan: SubscriptionPlan? = null
    /**
     * Set only while a view exists: created in onViewCreated and cleared in onDestroyView.
     */
    var paymentMethodAdapter: SelectionAdapter? = null

    @Inject
    lateinit var analyticsEmitter: FirebaseAnalyticsEmitter

    /**
     * Read lazily from the navigation arguments on first use; it is used only in the checkout
     * analytics event, as is paymentType.
     */
    val contentId: Int by lazy { args.contentId }
    val paymentType: String by lazy { args.type }
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Starts false, so the checkbox stays hidden until this becomes true and
     * updateAutoRenewVisibility runs again.
     */
    var autoRenewEnabled = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shows or hides the checkbox from autoRenewEnabled, then refines it for the selected method.
     * With no selection the checkbox stays visible and its checked state is left as it was. It
     * relies on the !! adapter, so it may only run while the view exists.
     */
    fun updateAutoRenewVisibility() {
        if (autoRenewEnabled) {
            binding.cbAutoRenew.isVisible = true
            val selectedMethod = paymentMethodAdapter!!.selectedItem as PaymentMethod? ?: return
            updateForPaymentMethod(selectedMethod)
        } else {
            binding.cbAutoRenew.isVisible = false
        }
    }

    /**
     * For any type other than the three excluded ones, the checkbox is checked and visible exactly
     * when autoRenewEnabled is true. Example: a Bkash method with autoRenewEnabled true gives a
     * checked, visible box and shown terms. When autoRenewEnabled is false, or the type is
     * excluded, the terms text keeps its previous visibility.
     */
    private fun updateForPaymentMethod(paymentMethod: PaymentMethod) {
        // Auto-renew is never offered for these payment types
        if (PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.GPay ||
            PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.SSL ||
            PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.Nagad
        ) {
            // Unchecking as well as hiding makes the Continue click, which reads isChecked, take
            // the action_pay path.
            binding.cbAutoRenew.isChecked = false
            binding.cbAutoRenew.isVisible = false
        } else {
            binding.cbAutoRenew.isChecked = autoRenewEnabled
            if (autoRenewEnabled) {
                binding.cbAutoRenew.isVisible = true
                if (PaymentMethodType.getType(paymentMethod.methodType) == PaymentMethodType.Bkash) {
                    binding.tvBkashTerms.isVisible = true
                } else {
                    binding.tvBkashTerms.isVisible = false
                }
            } else {
                binding.cbAutoRenew.isVisible = false
            }
        }
    }

    override fun bindView(view: View): FragmentPaymentMethodBinding = FragmentPaymentMethodBinding.bind(view)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapter with the view keeps it from outliving the binding it was attached
        // to.
        paymentMethodAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is made for each view and installed on the list before the observers
        // below can submit data into it.
        paymentMethodAdapter = SelectionAdapter(2)
        binding.rvPaymentMethod.adapter = paymentMethodAdapter!!
        // No method is selected yet at this point, so only the checkbox visibility is set from
        // autoRenewEnabled.
        updateAutoRenewVisibility()

        // The plan chosen on the plan screen (MainViewModel.searchQueryLiveData holds it): its
        // name, amount and end date are shown and auto-renew is offered when the plan renews
        // (app.lambdas.ActionCallback kind 12).
        mainViewModel.searchQueryLiveData.observe(viewLifecycleOwner) { plan ->
            ActionCallback(this, 12).invoke(plan)
        }

        // The plan's payment methods (MainViewModel.searchResults asks for them on every plan
        // change).
        mainViewModel.searchResults.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success<*>) {
                // Loading and error resources are ignored, so the previous list stays on screen.
                // The cast assumes searchResults delivers PaymentMethod items, and submitList
                // diffs them against the current list.
                @Suppress("UNCHECKED_CAST")
                paymentMethodAdapter?.differ?.submitList(resource.data as List<PaymentMethod>)
            }

        }


        // Without a selected method the tap does nothing. Otherwise it logs the checkout, then
        // continues only if the current destination has the action that matches the checkbox:
        // action_pay_auto when checked, action_pay when not.
        binding.btnContinue.setOnClickListener {
            (paymentMethodAdapter?.selectedItem as PaymentMethod?)?.let { method ->
                logCheckoutEvent(method.methodName)
                val autorenewChecked = binding.cbAutoRenew.isChecked
                val navController = findNavController()
                // The chosen method's screen is opened by ClickListener kind 7, which reads the
                // auto-renew box itself.
                if (autorenewChecked) {
                    // getAction gives null when the current destination has no such action, for
                    // example once navigation has already left this screen, and the tap is then
                    // ignored.
                    val destination = navController.currentDestination?.getAction(R.id.action_pay_auto)
                    if (destination != null) {
                        ClickListener(this, 7).onClick(it)
                    }
                } else {
                    val destination = navController.currentDestination?.getAction(R.id.action_pay)
                    if (destination != null) {
                        ClickListener(this, 7).onClick(it)
                    }
                }

            }

        }
        // Toggling the box changes only the terms text, and only when the selected method is
        // Bkash. For other methods, or with nothing selected, that text is left alone.
        binding.cbAutoRenew.setOnCheckedChangeListener { _, isChecked ->
            val selectedMethod = paymentMethodAdapter?.selectedItem as PaymentMethod?
            if (selectedMethod != null &&
                PaymentMethodType.getType(selectedMethod.methodType) == PaymentMethodType.Bkash
            ) {
                if (isChecked) {
                    binding.tvBkashTerms.isVisible = true
                } else {
                    binding.tvBkashTerms.isVisible = false
                }
            }
        }
        // A tapped method becomes the selected one; only the chosen model drives the checkbox
        // state.
        paymentMethodAdapter!!.onItemClick = { _: View, model: Any ->
            paymentMethodAdapter?.selectedItem = model
            paymentMethodAdapter?.notifyDataSetChanged()
            updateForPaymentMethod(model as PaymentMethod)
        }

    }

    /**
     * The event carries the payment type, the fixed content type MovieSeries, the content id as a
     * string and the method name, which may be null.
     */
    private fun logCheckoutEvent(method: String?) {
        analyticsEmitter.emit(
            "check_state",
            bundleOf(
                "payment_type" to paymentType,
                "content_type" to "MovieSeries",
                "content_id" to contentId.toString(),
                "method" to method
            )
        )
    }
}
