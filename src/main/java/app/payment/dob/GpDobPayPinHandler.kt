/*
 * Handles each Resource from the pin request of GpDobPayFragment. Loading shows piGpDob, and
 * Failure hides it and shows the error message in a Snackbar. On Success the status is checked
 * with HtmlUtils.isSuccessStatus: if it passes, the phone-number container is swapped for the OTP
 * container; otherwise the response message is shown.
 */
package app.payment.dob

import android.view.View
import com.ixrorel.rabbithole.data.remote.responses.GpRequestPinResponse
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import com.ixrorel.rabbithole.utilities.Resource
import media.route.convert.HtmlUtils
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

class GpDobPayPinHandler(val fragment: GpDobPayFragment): Lambda<Unit>(1),
   (Any?) -> Unit {
   override fun invoke(result: Any?) {
      when (result) {
         is Resource.Failure -> {
            fragment.binding.piGpDob.hide()
            Snackbar.make(fragment.binding.root, result.message, Snackbar.LENGTH_SHORT).show()
         }

         is Resource.Loading -> fragment.binding.piGpDob.show()
         is Resource.Success<*> -> {
            fragment.binding.piGpDob.hide()
            (result.data as GpRequestPinResponse).run {
               if (HtmlUtils.isSuccessStatus(status)) {
                  fragment.binding.containerPhoneNumber.root.visibility = View.GONE
                  fragment.binding.containerOtp.root.visibility = View.VISIBLE
                  // The timer starts each time a pin request succeeds, right after the OTP
                  // container is shown.
                  fragment.binding.containerOtp.timerView.startTimer()
               } else {
                  Snackbar.make(fragment.binding.root, message, Snackbar.LENGTH_SHORT).show()
               }
            }
         }
      }
   }
}
