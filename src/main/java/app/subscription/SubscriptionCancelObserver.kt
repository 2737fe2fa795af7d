package app.subscription

import app.binding.MySubscriptionBinding
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.SuccessResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.subscriptions.MySubscriptionFragment
import com.ixrorel.rabbithole.utilities.Resource
import app.view.ViewUtils
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda

/**
 * Loading disables the cancel button so it cannot be pressed again while the request is pending.
 * Failure and Success both enable it again.
 */
class SubscriptionCancelObserver(val myThisRef: MySubscriptionFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(v0: Any?): Any? {
        val it = v0 as Resource<*>
        if (it is Resource.Failure) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.hide()
            val root = (myThisRef.viewBinding!! as MySubscriptionBinding).root
            val data = it.message
            ViewUtils.showSnackbar(root, data)
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelSubscription.setEnabled(true)
        } else if (it is Resource.Loading) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.show()
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelSubscription.setEnabled(false)
        } else if (it is Resource.Success) {
            MySubscriptionFragment.getBinding(myThisRef).progressIndicator.hide()
            (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelSubscription.setEnabled(true)
            val root2 = (myThisRef.viewBinding!! as MySubscriptionBinding).root
            val message = (it.data as SuccessResponse).message
            // The server message is shown when present, otherwise a fixed text.
            ViewUtils.showSnackbar(root2, message
                ?: "Successfully cancel subscription")
            // Only a status passing isSuccessStatus marks the subscription off and hides the
            // button (8 is View.GONE).
            if (HtmlUtils.isSuccessStatus((it.data as SuccessResponse).status)) {
                (myThisRef.viewBinding!! as MySubscriptionBinding).statusText.text =
                    myThisRef.getString(R.string.txt_off)
                (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelSubscription.setVisibility(8)
            }
        }
        return Unit
    }
}
