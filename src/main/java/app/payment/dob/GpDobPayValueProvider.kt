package app.payment.dob

import com.ixrorel.rabbithole.presentation.fragments.mobile.payment.gp.GpDobPayFragment
import media.route.convert.HtmlUtils
import kotlin.jvm.internal.Lambda

/**
 * One class serves several zero-argument callbacks, with index choosing the result. Index 0 turns
 * the autoRenewable flag into 1 or 0, and index 2 pops the back stack and returns Unit.
 */
class GpDobPayValueProvider(
   val fragment: GpDobPayFragment,
   val index: Int,
) : Lambda<Any?>(0), () -> Any? {
   override fun invoke(): Any? {
      return when (index) {
         0 -> if (fragment.autoRenewable) 1 else 0
         1 -> fragment.pinViewModelDelegate.value.contentId
         2 -> {
            HtmlUtils.findNavController(fragment).popBackStack()
            Unit
         }
         3 -> fragment.pinViewModelDelegate.value.autoRenewable
         4 -> fragment.pinViewModelDelegate.value.paymentMethodId
         5 -> fragment.pinViewModelDelegate.value.subscriptionPlan
         else -> fragment.pinViewModelDelegate.value.type
      }

   }
}
