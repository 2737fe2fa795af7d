/*
 * Fills GpDobPayFragment from the GpSubscription returned by the plan details request. Loading
 * shows piGpDob, and Failure hides it and opens a message dialog whose action is
 * GpDobPayValueProvider with index 2, which pops the back stack. Success reveals the root, the
 * payment section and the phone-number container. It stores subscriptionRequestId, amount and sec
 * in the view model fields otp, transactionId and pin, and writes the plan's formatted details
 * into the labels.
 */
package app.payment.dob

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.domain.model.GpSubscription
import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import com.ixrorel.rabbithole.utilities.Resource
import device.DeviceInfoUtils
import java.util.Calendar
import kotlin.jvm.internal.Lambda

class GpDobPayDetailsHandler(val fragment: GpDobPayFragment) : Lambda<Unit>(1),
   (Any?) -> Unit {
   override fun invoke(result: Any?) {
      when (result) {
         is Resource.Failure -> {
            fragment.binding.piGpDob.hide()
            DeviceInfoUtils.showMessageDialog(
               fragment.requireContext(),
               fragment.getString(R.string.be_patient),
               result.message,
               GpDobPayValueProvider(fragment, 2)
            )
         }

         is Resource.Loading -> fragment.binding.piGpDob.show()
         is Resource.Success<*> -> {
            fragment.binding.piGpDob.hide()
            (result.data as GpSubscription).run {
               fragment.binding.apply {
                  root.visibility = View.VISIBLE
                  llGpPayment.visibility = View.VISIBLE
                  containerPhoneNumber.root.visibility = View.VISIBLE

                  // These view model fields are set before any label text, inside the same Success
                  // branch.
                  fragment.viewModel.otp = subscriptionRequestId
                  fragment.viewModel.transactionId = this@run.amount
                  fragment.viewModel.pin = sec
                  tvAutoRenew.text = fragment.getString(R.string.auto_renew_format, autoRenewText)
                  tvCycle.text =
                     fragment.resources.getQuantityString(R.plurals.cycle_format, validity, validity)
                  tvStartDate.text = fragment.getString(R.string.start_date_format, startDate)
                  // When the plan renews itself the line shows the next payment date, otherwise
                  // the expire date.
                  tvEndDate.text = if (fragment.autoRenewable)
                     fragment.getString(R.string.next_date_format, nextPaymentDate)
                  else
                     fragment.getString(R.string.end_date_format, expireDate)
                  // The invoice number reuses subscriptionRequestId, the same value stored in otp
                  // above.
                  tvInvoiceNo.text = fragment.getString(R.string.invoice_no_format, subscriptionRequestId)
                  // The year comes from the device clock at the moment the result arrives.
                  tvCopyright.text = fragment.getString(
                     R.string.txt_copyright_rabbitholebd,
                     Calendar.getInstance().get(Calendar.YEAR)
                  )
               }
            }
         }
      }
   }
}
