package app.payment

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.RobiUrl
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.robi.RobiPaymentFragment
import com.ixrorel.rabbithole.utilities.Resource
import util.showAlertDialog

class RobiPaymentResourceHandler(private val fragment: RobiPaymentFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            // Every branch dereferences binding with !!, so results must arrive only while the
            // fragment's view exists.
            fragment.binding!!.progressBar.show()
        } else if (resource is Resource.Success) {
            fragment.binding!!.progressBar.hide()
            fragment.binding!!.webView.loadUrl((resource.data as RobiUrl).redirectUrl)
        } else if (resource is Resource.Failure) {
            fragment.binding!!.progressBar.hide()
            // On failure the spinner is hidden before the dialog shows; the dialog callback runs
            // y1.j1_2.h(fragment).n().
            showAlertDialog(
                fragment.requireContext(),
                fragment.getString(R.string.be_patient),
                resource.message,
                {
                    y1.j1_2.h(fragment).n()
                },
                12
            )
        }
    }
}
