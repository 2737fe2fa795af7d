package tvlogin

import bindings.FragmentTvLoginBinding
import com.hbb20.CountryCodePicker
import com.ixrorel.rabbithole.presentation.fragments.tv.login.TvLoginFragment

/** The TV login's number field: Proceed is enabled only while the number is valid. */
class PhoneValidityListener(private val fragment: TvLoginFragment) : CountryCodePicker.PhoneNumberValidityChangeListener {
    override fun onValidityChanged(isValidNumber: Boolean) {
        (fragment.binding as FragmentTvLoginBinding?)?.btnProceed?.isEnabled = isValidNumber
    }
}
