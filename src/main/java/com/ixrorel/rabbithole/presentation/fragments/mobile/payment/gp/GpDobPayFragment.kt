package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.PagedListFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.GpPinRequest
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGpDobPayBinding
import app.payment.dob.GpDobPayFragmentArgs
import extensions.hideKeyboard

@AndroidEntryPoint
class GpDobPayFragment : PagedListFragment<FragmentGpDobPayBinding>(R.layout.fragment_gp_dob_pay) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Each navigation argument is read on first use and then cached for the life of the fragment.
     */
    private val pinViewModelDelegate = navArgs<GpDobPayFragmentArgs>()
    private val subscriptionPlan: SubscriptionPlan by lazy { pinViewModelDelegate.value.subscriptionPlan }
    private val phoneNumber: String by lazy { pinViewModelDelegate.value.phoneNumber }
    private val paymentMethodId: String by lazy { pinViewModelDelegate.value.paymentMethodId }
    private val packageId: String by lazy { pinViewModelDelegate.value.packageId }
    private val amount: String by lazy { pinViewModelDelegate.value.amount }
    private val autoRenewStatus: Int by lazy { pinViewModelDelegate.value.autoRenewStatus }

    private val mainViewModel: MainViewModel by activityViewModels()

    private val viewModel by viewModels<GpDobPayViewModel>()

    override fun bindView(view: View): FragmentGpDobPayBinding = FragmentGpDobPayBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole screen stays hidden until the subscription data below emits, so no panel is
        // visible while the progress indicator runs.
        binding.root.visibility = View.GONE
        binding.containerOtp.root.visibility = View.GONE
        binding.containerPaymentSuccess.root.visibility = View.GONE
        binding.containerPhoneNumber.root.visibility = View.GONE

        binding.containerOtp.root.setBackgroundResource(R.drawable.bg_gp_payment_background)
        binding.containerPaymentSuccess.root.setBackgroundResource(R.drawable.bg_gp_payment_background)
        binding.containerPhoneNumber.root.setBackgroundResource(R.drawable.bg_gp_payment_background)

        binding.containerPhoneNumber.btnNext.setOnClickListener { requestPin() }
        binding.containerOtp.btnConfirm.setOnClickListener {
            // The OTP must be stored on the view model first, because requestPin builds its
            // request only from view model fields. An empty OTP field is sent as an empty string.
            viewModel.opt = binding.containerOtp.otpCode.otp.orEmpty()
            requestPin()
        }
        binding.containerOtp.btnClose.setOnClickListener { findNavController().navigateUp() }
        binding.containerPaymentSuccess.btnNo.setOnClickListener { findNavController().navigateUp() }
        binding.containerPaymentSuccess.btnYes.setOnClickListener { findNavController().navigateUp() }
        binding.containerOtp.timerView.setOnResendListener { requestPin() }
        binding.containerPhoneNumber.btnCancel.setOnClickListener { findNavController().navigateUp() }
        binding.containerPhoneNumber.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as blank, so Next stays disabled.
                binding.containerPhoneNumber.btnNext.isEnabled = !s.isNullOrBlank()
            }
        })

        // The plan id is sent as text.
        viewModel.getGpSubscriptionData(
            subscriptionPlan.id.toString(),
            autoRenewStatus,
            paymentMethodId
        ).observe(viewLifecycleOwner) {
            binding.piGpDob.hide()
            binding.root.visibility = View.VISIBLE
        }

        binding.tvSubscriptionAmount.text = getString(
            R.string.amount_bdt_format,
            subscriptionPlan.amount.toString(),
            subscriptionPlan.currency
        )
    }

    /**
     * The timer is stopped before super, while the binding can still reach the view.
     */
    override fun onDestroyView() {
        binding.containerOtp.timerView.onDestroy()
        super.onDestroyView()
    }

    override fun onStop() {
        binding.containerPhoneNumber.etPhoneNumber.hideKeyboard()
        super.onStop()
    }

    /**
     * Next, Confirm and resend all share this call. Each call sends whatever OTP, transaction id,
     * date of birth and PIN the view model holds at that moment.
     */
    fun requestPin() {
        val requestBody =
            GpPinRequest(viewModel.opt, viewModel.transactionId, viewModel.dob, viewModel.pin, autoRenewStatus)
        // Every emission hides the OTP panel and shows the success panel, whatever the emitted
        // value is.
        viewModel.requestForGpPin(requestBody).observe(viewLifecycleOwner) {
            binding.containerOtp.root.visibility = View.GONE
            binding.containerPaymentSuccess.root.visibility = View.VISIBLE
        }
    }

}
