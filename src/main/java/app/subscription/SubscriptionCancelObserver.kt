/*
 * Mirrors the Resource states of the cancel-subscription request on the subscription screen.
 * Loading shows the progress indicator and disables btnCancelSubscription so it cannot be pressed
 * again mid-request. Failure and success both enable it again. Each shows a Snackbar with the
 * failure message, or with the server's success message or a fixed fallback when that is null.
 */
package app.subscription

import com.google.android.material.snackbar.Snackbar
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Resource
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda

class SubscriptionCancelObserver(val myThisRef: MySubscriptionFragment) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(v0: Any?) {
        val it = v0 as Resource<*>
        if (it is Resource.Failure) {
            myThisRef.binding.progressIndicator.hide()
            val root = myThisRef.binding.root
            val data = it.message
            Snackbar.make(root, data, Snackbar.LENGTH_SHORT).show()
            myThisRef.binding.btnCancelSubscription.setEnabled(true)
        } else if (it is Resource.Loading) {
            myThisRef.binding.progressIndicator.show()
            myThisRef.binding.btnCancelSubscription.setEnabled(false)
        } else if (it is Resource.Success) {
            myThisRef.binding.progressIndicator.hide()
            myThisRef.binding.btnCancelSubscription.setEnabled(true)
            val root2 = myThisRef.binding.root
            val message = (it.data as SuccessResponse).message
            Snackbar.make(root2, message
                ?: "Successfully cancel subscription", Snackbar.LENGTH_SHORT).show()
            // Only a status that HtmlUtils.isSuccessStatus accepts marks the subscription as off
            // and removes the button (visibility 8, View.GONE). Otherwise the label is unchanged
            // and the button stays usable.
            if (HtmlUtils.isSuccessStatus((it.data as SuccessResponse).status)) {
                myThisRef.binding.statusSubscribed.text =
                    myThisRef.getString(R.string.txt_off)
                myThisRef.binding.btnCancelSubscription.setVisibility(8)
            }
        }
    }
}
