/*
 * Shows the Banglalink subscription payment screen for one plan. The plan, auto-renew flag,
 * content id and type come from the navigation arguments, and the summary rows are filled from
 * them once, when the view is created. The view model's three LiveData streams then drive the
 * phone-number, PIN and success panels through handler objects that each take this fragment. The
 * panels' buttons send clicks back through listeners, and every close or done button except the
 * PIN panel's leaves the screen. The OTP timer is destroyed with the view.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.lambdas.ActionCallback
import app.payment.banglalink.PaymentClickListener
import app.payment.banglalink.PaymentResultHandler
import app.payment.banglalink.PaymentScreenHandler
import app.payment.banglalink.ValidationEventHandler
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.PaymentScreen
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.ValidationEvent
import com.ixrorel.rabbithole.utilities.readableText
import com.ixrorel.rabbithole.utilities.renewDate
import databinding.FragmentBanglalinkPayBinding
import app.payment.banglalink.BanglalinkPayFragmentArgs

class BanglalinkPayFragment : HiltBaseFragment<FragmentBanglalinkPayBinding>(R.layout.fragment_banglalink_pay, 4) {
    /**
     * The lazy properties below read these arguments on first access and keep that value, so they
     * must only be touched once the fragment's arguments are set.
     */
    val activityViewModel: BanglalinkPayFragmentArgs by navArgs()
    val plan by lazy { activityViewModel.subscriptionPlan }
    val isAutoRenew by lazy { activityViewModel.autoRenewable }
    val contentId by lazy { activityViewModel.contentId }
    val contentType by lazy { activityViewModel.type }

    /**
     * Scoped to this fragment, so its LiveData survives view recreation and is observed again on
     * each new view.
     */
    val viewModel: BanglalinkPayViewModel by viewModels()

    override fun bindView(view: View): FragmentBanglalinkPayBinding = FragmentBanglalinkPayBinding.bind(view)

    override fun onDestroyView() {
        // Release the OTP countdown timer before the view goes away
        val timerView = binding.containerOtp.timerView
        // Clearing the field after destroy leaves the timer view holding no timer once this view
        // is gone.
        timerView.timer?.destroy()
        timerView.timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerOtp.root.setBackgroundResource(R.drawable.bg_bn_payment_background)
        binding.containerPaymentSuccess.root.setBackgroundResource(R.drawable.bg_bn_payment_background)
        binding.containerPhoneNumber.root.setBackgroundResource(R.drawable.bg_bn_payment_background)

        val autoRenew = getString(
            if (isAutoRenew) R.string.txt_yes else R.string.txt_no
        )
        binding.tvAutoRenewStatus.text = getString(R.string.auto_renew_format, autoRenew)

        // A Custom cycle has no fixed length, so its text is built from plan.duration; every other
        // cycle uses its own text.
        val cycle = SubscriptionCycle.getCycle(plan.cycle)
        binding.tvValidity.text = getString(
            R.string.validity_format,
            if (cycle == SubscriptionCycle.Custom) cycle.readableText(plan.duration) else cycle.readableText()
        )
        // The start date comes from DateTimeUtils.getDate() when the view is created, not from the
        // plan.
        binding.tvStartDate.text = getString(R.string.start_date_format, DateTimeUtils.getDate())

        // One computed date serves both cases: it is labelled as the renewal date when auto-renew
        // is on, otherwise as the end date.
        val nextDate = cycle.renewDate(plan.duration)
        binding.tvNextPaymentDate.text = if (isAutoRenew) {
            getString(R.string.renew_date_format, nextDate)
        } else {
            getString(R.string.end_date_format, nextDate)
        }
        // The amount is formatted as a string and placed beside the plan's currency code.
        binding.tvSubscriptionAmount.text = getString(
            R.string.amount_bdt_format,
            plan.amount.toString(),
            plan.currency
        )

        // The panel to show (number, PIN, done), the answer to the PIN request and the answer to
        // the PIN check, which opens the payment result.
        viewModel.phoneNumber.observe(viewLifecycleOwner) { PaymentScreenHandler(this).invoke(it as PaymentScreen?) }
        viewModel.loading.observe(viewLifecycleOwner) { ValidationEventHandler(this).invoke(it as ValidationEvent<*>?) }
        viewModel.error.observe(viewLifecycleOwner) { PaymentResultHandler(this).invoke(it as ValidationEvent<*>?) }

        // Confirm checks the number and asks Banglalink for a PIN; resend asks again; the PIN's
        // Confirm checks the PIN (PaymentClickListener kinds 0 and 1, ActionCallback kind 10).
        binding.containerPhoneNumber.btnConfirm.setOnClickListener(PaymentClickListener(this, 0))
        binding.containerOtp.timerView.setOnResendListener {
            ActionCallback(this, 10).invoke(it)
        }
        binding.containerOtp.btnConfirm.setOnClickListener(PaymentClickListener(this, 1))
        // Closing the PIN panel only swaps back to the number panel and stays on this screen; the
        // timer keeps its state until the view is destroyed.
        binding.containerOtp.btnClose.setOnClickListener {
            binding.containerOtp.root.isVisible = false
            binding.containerPhoneNumber.root.isVisible = true
        }
        // These three buttons all leave the screen in the same way, by navigating up.
        binding.containerPaymentSuccess.btnClose.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.containerPhoneNumber.btnClose.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.containerPaymentSuccess.btnDone.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
