/*
 * Handles each Resource emitted by the charge request of GpDobPayFragment, taking the result as
 * Any? in a one-argument function object. Loading shows the progress indicator piGpDob, and
 * Failure and Success hide it; any other value matches no branch and is ignored. A failed request,
 * an invalid pin or insufficient credit shows a Snackbar, reveals tvInvalidOtp and increments
 * viewModel.dobStep. Any other response disables phone entry, hides the payment section and
 * navigates to paymentSuccessFragment with status SUCCEEDED or FAILED.
 */
package app.payment.dob

import android.view.View
import androidx.core.os.bundleOf
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.GpChargeSubscriptionResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import com.google.android.material.textfield.TextInputEditText
import media.route.convert.HtmlUtils
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

class GpDobPayChargeResultHandler(val fragment: GpDobPayFragment): Lambda<Unit>(1),
   (Any?) -> Unit {
   override fun invoke(result: Any?) {
      when (result) {
         is Resource.Failure -> {
            fragment.binding.piGpDob.hide()
            Snackbar.make(fragment.binding.root, result.message, Snackbar.LENGTH_SHORT).show()

            fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
            // dobStep grows by one on every one of the three failure paths alike.
            fragment.viewModel.dobStep++
         }

         is Resource.Loading -> fragment.binding.piGpDob.show()
         is Resource.Success<*> -> {
            fragment.binding.piGpDob.hide()
            (result.data as GpChargeSubscriptionResponse).run {
               // invalidPin is checked first, so a response with both flags set shows only the pin
               // message.
               if (invalidPin){
                  Snackbar.make(fragment.binding.root, message ?: "Invalid pin", Snackbar.LENGTH_SHORT).show()
                  fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
                  fragment.viewModel.dobStep++
               } else if (insufficientCredit){
                  Snackbar.make(
                     fragment.binding.root,
                     message ?: "Payment failed due to insufficient balance",
                     Snackbar.LENGTH_SHORT
                  ).show()
                  fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
                  fragment.viewModel.dobStep++
               } else {
                  (fragment.binding.containerPhoneNumber.etPhoneNumber as TextInputEditText).isEnabled = false

                  // The payment section is hidden before navigating, whichever status results.
                  fragment.binding.llGpPayment.visibility = View.GONE
                  // Reaching this branch does not mean the payment went through: status still
                  // chooses SUCCEEDED or FAILED, and both go to the same destination.
                  val isSuccess = HtmlUtils.isSuccessStatus(status)
                  val subscriptionStatus = if (isSuccess)
                     SubscriptionStatus.SUCCEEDED
                  else
                     SubscriptionStatus.FAILED

                  // A null message is sent as an empty string.
                  HtmlUtils.findNavController(fragment).navigate(
                     R.id.paymentSuccessFragment,
                     bundleOf("content_id" to fragment.contentId, "type" to fragment.contentType, "status" to subscriptionStatus, "message" to (message ?: "")),
                     null
                  )

               }
            }
         }
      }
   }
}
