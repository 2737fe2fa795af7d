package loginclick

import android.view.View
import androidx.lifecycle.lifecycleScope
import bindings.FragmentTvLoginBinding
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment
import kotlinx.coroutines.launch

/**
 * Login on the TV login's OTP step (kind 2): logs in with the picked number and the typed OTP;
 * the answer is handled like a social login, a refused one shows the server's message.
 */
class LoginClickListener(private val fragment: TvLoginFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding as FragmentTvLoginBinding
        binding.tvError.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE
        fragment.setButtonsEnabled(false)
        val params = mapOf(
            "mobile" to binding.ccpMobileNumber.fullNumber,
            "otp" to binding.etOtpCode.text.toString().trim()
        )
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val resource = fragment.getLoginViewModel().repository.loginWithPhoneNumber(params)
            val current = fragment.binding as FragmentTvLoginBinding? ?: return@launch
            current.pbLoading.visibility = View.GONE
            fragment.setButtonsEnabled(true)
            when (resource) {
                is Resource.Success -> fragment.handleSocialLoginResponse(resource.data)
                is Resource.Failure -> {
                    current.tvError.text = resource.message
                    current.tvError.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }
}
