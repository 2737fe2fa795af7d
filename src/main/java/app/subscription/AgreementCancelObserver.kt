/*
 * Updates the subscription screen as a cancel-agreement request moves through its Resource states.
 * While loading it shows progress and disables btnCancelAgreement. On failure it hides progress,
 * shows the error in a Snackbar and re-enables the button. On success it shows the server message,
 * or a fixed fallback when that is null. It hides the button (visibility 8, View.GONE) only when
 * HtmlUtils.isSuccessStatus accepts the response status.
 */
package app.subscription

import com.google.android.material.snackbar.Snackbar
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Resource
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda

class AgreementCancelObserver(val myThisRef: MySubscriptionFragment) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(v0: Any?) {
        val it = v0 as Resource<*>
        if (it is Resource.Failure) {
            myThisRef.binding.progressIndicator.hide()
            val root = myThisRef.binding.root
            val data = it.message
            Snackbar.make(root, data, Snackbar.LENGTH_SHORT).show()
            myThisRef.binding.btnCancelAgreement.setEnabled(true)
        } else if (it is Resource.Loading) {
            myThisRef.binding.progressIndicator.show()
            myThisRef.binding.btnCancelAgreement.setEnabled(false)
        } else if (it is Resource.Success) {
            myThisRef.binding.progressIndicator.hide()
            // The button is re-enabled before the status check, so a response whose status is not
            // accepted leaves it visible and usable.
            myThisRef.binding.btnCancelAgreement.setEnabled(true)
            val root2 = myThisRef.binding.root
            val message = (it.data as SuccessResponse).message
            Snackbar.make(root2, message
                ?: "Successfully cancel agreement", Snackbar.LENGTH_SHORT).show()
            if (HtmlUtils.isSuccessStatus((it.data as SuccessResponse).status))
                myThisRef.binding.btnCancelAgreement.setVisibility(8)
        }
    }

}
