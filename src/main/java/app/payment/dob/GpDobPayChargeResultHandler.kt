package app.payment.dob

import android.view.View
import bundles.BundleBuilder
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.responses.GpChargeSubscriptionResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import com.ixrorel.rabbithole.utilities.Resource
import com.ixrorel.rabbithole.utilities.SubscriptionStatus
import com.google.android.material.textfield.TextInputEditText
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda
import viewutils.ViewUtils

/**
 * Handles the charge result. Loading only shows the loader, while Failure and Success hide it
 * first.
 */
class GpDobPayChargeResultHandler(val fragment: GpDobPayFragment): Lambda<Unit>(1),
   (Any?) -> Unit {
   override fun invoke(result: Any?) {
      when (result) {
         is Resource.Failure -> {
            fragment.binding.loader.hide()
            ViewUtils.showMessage(fragment.binding.root, result.message)

            fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
            // Every failed attempt advances dobStep and shows the invalid-OTP hint. That covers a
            // request failure, an invalid pin and insufficient credit alike.
            fragment.viewModel.dobStep++
         }

         is Resource.Loading -> fragment.binding.loader.show()
         is Resource.Success -> {
            fragment.binding.loader.hide()
            (result.data as GpChargeSubscriptionResponse).run {
               if (invalidPin){
                  ViewUtils.showMessage(fragment.binding.root, message ?: "Invalid pin")
                  fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
                  fragment.viewModel.dobStep++
               } else if (insufficientCredit){
                  ViewUtils.showMessage(
                     fragment.binding.root,
                     message ?: "Payment failed due to insufficient balance"
                  )
                  fragment.binding.containerOtp.tvInvalidOtp.visibility = View.VISIBLE
                  fragment.viewModel.dobStep++
               } else {
                  // Only this branch leaves the form. It locks the phone field and hides the
                  // payment panel before navigating.
                  ViewUtils.disable(fragment.binding.containerPhoneNumber.etPhoneNumber as TextInputEditText)

                  fragment.binding.llGpPayment.visibility = View.GONE
                  val isSuccess = HtmlUtils.isSuccessStatus(status)
                  // A non-success status still navigates to the result screen, carrying FAILED.
                  val subscriptionStatus = if (isSuccess)
                     SubscriptionStatus.SUCCEEDED
                  else
                     SubscriptionStatus.FAILED

                  // packageId must parse as an Int, or toInt throws. A null message is sent as an
                  // empty string.
                  HtmlUtils.findNavigator(fragment).navigate(
                     R.id.paymentSuccessFragment,
                     BundleBuilder.build("content_id" to fragment.packageId.value.toInt(), "type" to fragment.amount.value, "status" to subscriptionStatus, "message" to (message ?: "")),
                     null
                  )

               }
            }
         }
      }
   }
}
