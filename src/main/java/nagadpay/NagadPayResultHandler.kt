/*
 * Drives NagadPayFragment from each emitted payment result: a spinner while loading, the gateway
 * page in the fragment's web view on success, and a message dialog that navigates up on failure or
 * on a success without a URL. A null result matches no branch and changes nothing.
 */
package nagadpay

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.Nagad
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.nagad.NagadPayFragment
import com.ixrorel.rabbithole.utilities.Resource
import device.DeviceInfoUtils

class NagadPayResultHandler(private val fragment: NagadPayFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resource = p1 as Resource<*>?
        if (resource is Resource.Failure) {
            // binding!! throws if the fragment's view binding has already been cleared.
            fragment.binding!!.progressBar.hide()
            val context = fragment.requireContext()
            val string = fragment.getString(R.string.be_patient)
            DeviceInfoUtils.showMessageDialog(context, string, resource.message, NagadPayCallback(fragment, 4))
        } else if (resource is Resource.Loading) {
            fragment.binding!!.progressBar.show()
        } else if (resource is Resource.Success) {
            fragment.binding!!.progressBar.hide()
            // An empty gatewayPageURL is handled like a failure, and its dialog uses kind 5, which
            // navigates up just as kind 4 does.
            if ((resource.data as Nagad).gatewayPageURL.length > 0) {
                val binding = fragment.binding!!
                val gatewayPageURL = (resource.data as Nagad).gatewayPageURL
                binding.wvNagad.loadUrl(gatewayPageURL)
            } else {
                val context = fragment.requireContext()
                val string = fragment.getString(R.string.be_patient)
                DeviceInfoUtils.showMessageDialog(context, string, "Something went wrong, Please try again later", NagadPayCallback(fragment, 5))
            }
        }
    }
}
