/*
 * Handles the Proceed click on the TV login's phone step by requesting an OTP for the number in
 * the country-code picker. The buttons stay disabled while the request runs. The observer shows
 * the spinner while loading. On success it swaps the phone layout for the OTP layout; on failure
 * it shows the server's message. Both outcomes give the buttons back.
 */
package proceedclick

import android.view.View
import bindings.FragmentTvLoginBinding
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment
import utils.hide
import utils.show

/**
 * Proceed on the TV login's phone step (kind 1): asks the server to text an OTP to the picked
 * number; once sent, the OTP step shows, else the server's message.
 */
class ProceedClickListener(private val fragment: TvLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding as FragmentTvLoginBinding
        // Clears a message left by an earlier attempt before the new request starts.
        binding.tvError.visibility = View.GONE
        fragment.setButtonsEnabled(false)
        // The number is captured once, so the OTP step shows the number the request used even if
        // the picker changes meanwhile.
        val mobile = binding.ccpMobileNumber.fullNumber
        // Each click observes a new LiveData tied to the view's lifecycle, so its observer stops
        // when the view is destroyed.
        fragment.getLoginViewModel().repository.requestOtpForLogin(mapOf("mobile" to mobile))
            .observe(fragment.viewLifecycleOwner) { resource ->
                val current = fragment.binding as FragmentTvLoginBinding? ?: return@observe
                when (resource) {
                    is Resource.Loading -> current.pbLoading.visibility = View.VISIBLE
                    is Resource.Success -> {
                        current.pbLoading.visibility = View.GONE
                        fragment.setButtonsEnabled(true)
                        // Shows the number the code was sent to on the OTP step, where the
                        // change-number action leads back.
                        current.tvPhoneNumberText.text = mobile
                        hide(current.llPhoneNumber)
                        show(current.llOtpCode)
                        current.etOtpCode.requestFocus()
                    }
                    is Resource.Failure -> {
                        current.pbLoading.visibility = View.GONE
                        fragment.setButtonsEnabled(true)
                        current.tvError.text = resource.message
                        current.tvError.visibility = View.VISIBLE
                    }
                }
            }
    }
}
