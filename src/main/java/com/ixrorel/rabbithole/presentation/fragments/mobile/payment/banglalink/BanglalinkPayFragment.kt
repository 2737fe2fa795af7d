package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.banglalink

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.ixrorel.rabbithole.utilities.SubscriptionCycle
import com.ixrorel.rabbithole.utilities.readableText
import com.ixrorel.rabbithole.utilities.renewDate
import databinding.FragmentBanglalinkPayBinding
import app.payment.banglalink.BanglalinkPayFragmentArgs

class BanglalinkPayFragment : HiltBaseFragment<FragmentBanglalinkPayBinding>(R.layout.fragment_banglalink_pay, 4) {
    private val activityViewModel: BanglalinkPayFragmentArgs by navArgs()
    /**
     * These lazy reads touch the navigation arguments on first use, after the fragment has its
     * arguments.
     */
    private val plan by lazy { activityViewModel.subscriptionPlan }
    private val isUpgrade by lazy { activityViewModel.isUpgrade }
    private val hasAutoRenewable by lazy { activityViewModel.autoRenewable }
    private val packageId by lazy { activityViewModel.packageId }
    private val paymentType by lazy { activityViewModel.paymentType }

    private val viewModel: BanglalinkPayViewModel by viewModels()

    override fun bind(view: View): FragmentBanglalinkPayBinding = FragmentBanglalinkPayBinding.bind(view)

    override fun onDestroyView() {
        // Release the OTP countdown timer before the view goes away
        val timerView = binding.containerOtp.timerView
        // Nulling the field after destroying it keeps a later view from touching a destroyed
        // timer.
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
            if (hasAutoRenewable) R.string.txt_yes else R.string.txt_no
        )
        binding.tvAutoRenewStatus.text = getString(R.string.auto_renew_format, autoRenew)

        val cycle = SubscriptionCycle.getCycle(plan.cycle)
        binding.tvValidity.text = getString(
            R.string.validity_format,
            if (cycle == SubscriptionCycle.Custom) cycle.readableText(plan.duration) else cycle.readableText()
        )
        binding.tvStartDate.text = getString(R.string.start_date_format, DateTimeUtils.getDate())

        // The same computed date is labelled as the renewal date when auto-renew is on and as the
        // end date otherwise.
        val nextDate = cycle.renewDate(plan.duration)
        binding.tvNextPaymentDate.text = if (hasAutoRenewable) {
            getString(R.string.renew_date_format, nextDate)
        } else {
            getString(R.string.end_date_format, nextDate)
        }
        binding.tvSubscriptionAmount.text = getString(
            R.string.amount_bdt_format,
            plan.amount.toString(),
            plan.currency
        )

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.piLoading.isVisible = isLoading
        }
        viewModel.otpSent.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                binding.containerPhoneNumber.root.isVisible = false
                binding.containerOtp.root.isVisible = true
            }
        }
        viewModel.paymentSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                binding.containerOtp.root.isVisible = false
                binding.containerPaymentSuccess.root.isVisible = true
            } else {
                // A failed confirmation keeps the OTP screen open and only reveals the
                // invalid-code message, so the user can retry or resend.
                binding.containerOtp.tvInvalidOtp.isVisible = true
            }
        }

        binding.containerPhoneNumber.btnConfirm.setOnClickListener {
            viewModel.sendOtp(binding.containerPhoneNumber.etPhoneNumber.text.toString(), packageId)
        }
        binding.containerOtp.timerView.setOnResendListener {
            viewModel.resendOtp()
        }
        binding.containerOtp.btnConfirm.setOnClickListener {
            viewModel.confirmPayment(
                binding.containerOtp.otpCode.otp.orEmpty(),
                packageId,
                paymentType,
                hasAutoRenewable
            )
        }
        // Closing the OTP step returns to phone entry instead of leaving the screen, so another
        // number can be submitted.
        binding.containerOtp.btnClose.setOnClickListener {
            binding.containerOtp.root.isVisible = false
            binding.containerPhoneNumber.root.isVisible = true
        }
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
}
