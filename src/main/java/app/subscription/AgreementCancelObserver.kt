package app.subscription

import app.binding.MySubscriptionBinding
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Resource
import app.view.ViewUtils
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda

/**
 * Tracks the cancel-agreement request. The button is disabled while Loading and enabled again on
 * Failure or Success, so it cannot be pressed again while a request is pending.
 */
class AgreementCancelObserver(val myThisRef: MySubscriptionFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(v0: Any?): Any? {
        val it = v0 as Resource<*>
        if (it is Resource.Failure) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.hide()
            val root = (myThisRef.viewBinding!! as MySubscriptionBinding).root
            val data = it.message
            ViewUtils.showSnackbar(root, data)
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelAgreement.setEnabled(true)
        } else if (it is Resource.Loading) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.show()
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelAgreement.setEnabled(false)
        } else if (it is Resource.Success) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.hide()
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelAgreement.setEnabled(true)
            val root2 = (myThisRef.viewBinding!! as MySubscriptionBinding).root
            val message = (it.data as SuccessResponse).message
            ViewUtils.showSnackbar(root2, message
                ?: "Successfully cancel agreement")
            // The button is hidden (8 is View.GONE) only when the status passes isSuccessStatus; a
            // success message alone keeps it shown.
            if (HtmlUtils.isSuccessStatus((it.data as SuccessResponse).status))
                (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelAgreement.setVisibility(8)
        }
        return Unit
    }

}
