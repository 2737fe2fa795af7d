package loginobserver

import android.view.View
import androidx.lifecycle.Observer
import bindings.FragmentTvLoginBinding
import com.ixrorel.rabbithole.data.remote.responses.SocialLoginResponse
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/**
 * The answer of a social login (kind 3): loading shows the spinner, a response goes to the
 * fragment, a failure shows its message and gives the buttons back.
 */
class SocialLoginObserver(private val fragment: TvLoginFragment, private val kind: Int) :
    Observer<Resource<SocialLoginResponse>> {
    override fun onChanged(value: Resource<SocialLoginResponse>) {
        val binding = fragment.binding as FragmentTvLoginBinding? ?: return
        when (value) {
            is Resource.Loading -> binding.pbLoading.visibility = View.VISIBLE
            is Resource.Success -> {
                binding.pbLoading.visibility = View.GONE
                fragment.setButtonsEnabled(true)
                fragment.handleSocialLoginResponse(value.data)
            }
            is Resource.Failure -> {
                binding.pbLoading.visibility = View.GONE
                fragment.setButtonsEnabled(true)
                binding.tvError.text = value.message
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }
}
