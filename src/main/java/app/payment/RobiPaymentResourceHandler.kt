/*
 * Maps each Resource state of the Robi payment request onto the fragment's views. Loading shows
 * the piRobi indicator, Success hides it and loads the RobiUrl's redirectUrl into wvRobi, and
 * Failure hides it and shows a message dialog.
 */
package app.payment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.RobiUrl
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentFragment
import com.ixrorel.rabbithole.utilities.Resource
import device.DeviceInfoUtils
import media.route.convert.HtmlUtils

class RobiPaymentResourceHandler(private val fragment: RobiPaymentFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            // binding!! throws NullPointerException if the fragment's binding is null when a state
            // arrives.
            fragment.binding!!.piRobi.show()
        } else if (resource is Resource.Success) {
            fragment.binding!!.piRobi.hide()
            // Success data is cast to RobiUrl, so any other data type throws ClassCastException.
            fragment.binding!!.wvRobi.loadUrl((resource.data as RobiUrl).redirectUrl)
        } else if (resource is Resource.Failure) {
            fragment.binding!!.piRobi.hide()
            // On failure the spinner is hidden before the dialog shows; closing the dialog leaves
            // the payment screen.
            DeviceInfoUtils.showMessageDialog(
                fragment.requireContext(),
                fragment.getString(R.string.be_patient),
                resource.message
            ) {
                HtmlUtils.findNavController(fragment).navigateUp()
            }
        }
    }
}
