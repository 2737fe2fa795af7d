/*
 * Runs a phone-billing payment screen for one subscription plan, with its plan, renewal flag,
 * payment method and content values taken from navigation arguments. On view creation it hides the
 * phone-number, PIN and success panels, wires their buttons, then asks the view model for
 * subscription data and hands the result to GpDobPayDetailsHandler. requestPin builds a PIN
 * request from values held in the view model and hands the reply to GpDobPayPinHandler. The PIN
 * panel's resend action calls requestPin again, and the panel's countdown timer is released when
 * the view goes away.
 */
package com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.channeldetail.HiltBaseFragment
import app.payment.dob.GpDobPayDetailsHandler
import app.payment.dob.GpDobPayPinHandler
import app.payment.dob.PaymentClickListener
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.request.GpPinRequest
import com.ixrorel.rabbithole.domain.model.SubscriptionPlan
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGpDobPayBinding
import app.payment.dob.GpDobPayFragmentArgs
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.textfield.TextInputEditText

@AndroidEntryPoint
class GpDobPayFragment : HiltBaseFragment<FragmentGpDobPayBinding>(R.layout.fragment_gp_dob_pay, 40) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The arguments are read only on first access of each lazy property below, so those properties
     * must not be touched before the fragment has its arguments.
     */
    val pinViewModelDelegate = navArgs<GpDobPayFragmentArgs>()
    val subscriptionPlan: SubscriptionPlan by lazy { pinViewModelDelegate.value.subscriptionPlan }
    val autoRenewable: Boolean by lazy { pinViewModelDelegate.value.autoRenewable }
    private val paymentMethodId: String by lazy { pinViewModelDelegate.value.paymentMethodId }
    val contentId: Int by lazy { pinViewModelDelegate.value.contentId }
    val contentType: String by lazy { pinViewModelDelegate.value.type }
    // 1 when the plan is to renew itself, else 0.
    val autoRenewStatus: Int by lazy { if (autoRenewable) 1 else 0 }

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so the values requestPin reads live only as long as this screen
     * does.
     */
    val viewModel by viewModels<GpDobPayViewModel>()

    override fun bindView(view: View): FragmentGpDobPayBinding = FragmentGpDobPayBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root and all three panels start hidden, so nothing here shows until other code
        // changes their visibility.
        binding.root.visibility = View.GONE
        binding.containerOtp.root.visibility = View.GONE
        binding.containerPaymentSuccess.root.visibility = View.GONE
        binding.containerPhoneNumber.root.visibility = View.GONE

        binding.containerOtp.root.setBackgroundResource(R.drawable.bg_gp_payment_background)
        binding.containerPaymentSuccess.root.setBackgroundResource(R.drawable.bg_gp_payment_background)
        binding.containerPhoneNumber.root.setBackgroundResource(R.drawable.bg_gp_payment_background)

        // Next checks the number (11 digits, starting 01) and asks for a PIN; Confirm sends the
        // PIN with the charge request (PaymentClickListener kinds 0 and 1).
        binding.containerPhoneNumber.btnNext.setOnClickListener(PaymentClickListener(this, 0))
        binding.containerOtp.btnConfirm.setOnClickListener(PaymentClickListener(this, 1))
        // Close, No, Yes and Cancel all do the same thing: they leave this screen by navigating
        // up.
        binding.containerOtp.btnClose.setOnClickListener { findNavController().navigateUp() }
        binding.containerPaymentSuccess.btnNo.setOnClickListener { findNavController().navigateUp() }
        binding.containerPaymentSuccess.btnYes.setOnClickListener { findNavController().navigateUp() }
        // Resend reuses the view model's current values, so it sends the same request again.
        binding.containerOtp.timerView.setOnResendListener { requestPin() }
        binding.containerPhoneNumber.btnCancel.setOnClickListener { findNavController().navigateUp() }
        (binding.containerPhoneNumber.etPhoneNumber as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the field holds a non-blank value. Before the first
                // edit, its state is whatever the layout sets.
                binding.containerPhoneNumber.btnNext.isEnabled = !s.isNullOrBlank()
            }
        })

        // For example, plan id 12 with auto-renewal on sends ("12", 1, paymentMethodId). The
        // result is observed with the view's lifecycle, so it stops reaching the handler once the
        // view is destroyed.
        viewModel.getGpSubscriptionData(
            subscriptionPlan.id.toString(),
            autoRenewStatus,
            paymentMethodId
        ).observe(viewLifecycleOwner, GpDobPayDetailsHandler(this))

        // The plan's amount and currency both fill amount_bdt_format, for example amount 50 with
        // its currency code.
        binding.tvSubscriptionAmount.text = getString(
            R.string.amount_bdt_format,
            subscriptionPlan.amount.toString(),
            subscriptionPlan.currency
        )
    }

    /**
     * The timer is destroyed and cleared while the binding is still reachable, that is, before
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        val timerView = binding.containerOtp.timerView
        timerView.timer?.destroy()
        timerView.timer = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Hides the soft keyboard tied to the phone field, if a controller exists, whenever the
        // screen stops.
        ViewCompat.getWindowInsetsController(binding.containerPhoneNumber.etPhoneNumber)?.hide(WindowInsetsCompat.Type.ime())
        super.onStop()
    }

    /**
     * Each field is read at call time, so otp, transactionId, dob and pin must already be set in
     * the view model when this runs.
     */
    fun requestPin() {
        val requestBody =
            GpPinRequest(viewModel.otp, viewModel.transactionId, viewModel.dob, viewModel.pin, autoRenewStatus)
        // A PIN sent swaps the number form for the PIN form and starts its countdown.
        viewModel.requestForGpPin(requestBody).observe(viewLifecycleOwner, GpDobPayPinHandler(this))
    }

}
