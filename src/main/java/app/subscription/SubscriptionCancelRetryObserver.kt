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
 * Disables the cancel button during Loading so it cannot be pressed twice. It is enabled again on
 * both Failure and Success.
 */
class SubscriptionCancelRetryObserver(val myThisRef: MySubscriptionFragment) : Lambda<Any?>(1),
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
            // Shows the server message, or a fixed text when that message is null.
            ViewUtils.showSnackbar(root2, message
                ?: "Successfully cancel subscription")
            // The status text turns off and the button is hidden (8 is View.GONE) only when
            // isSuccessStatus accepts the status.
            if (HtmlUtils.isSuccessStatus((it.data as SuccessResponse).status)) {
                (myThisRef.viewBinding!! as MySubscriptionBinding).statusText.text =
                    myThisRef.getString(R.string.txt_off)
                (myThisRef.viewBinding!! as MySubscriptionBinding).btnCancelSubscription.setVisibility(8)
            }
        }
        return Unit
    }
}
