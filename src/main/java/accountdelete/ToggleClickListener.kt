/*
 * Flips a shared boolean on each click and redraws one selection control to match, enabling its
 * continue button only while the flag is true.
 */
package accountdelete

import android.view.View
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

/** Toggles the auto-renew checkbox (0) or the delete-account radio box (otherwise). */
class ToggleClickListener(
    private val destinationId: Ref.BooleanRef,
    private val navController: AccountDeleteFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // The flag lives in the BooleanRef, not in this listener, so it persists across
                // clicks; e.g. starting false, the first click sets true, shows the selected icon
                // and enables btnContinue, and the second click reverts both.
                destinationId.element = !destinationId.element
                val cb = navController.binding.autoRenew.ivCheckBox
                navController.binding.autoRenew.btnContinue.isEnabled = destinationId.element
                cb.setImageResource(
                    if (destinationId.element) R.drawable.ic_check_box_rounded_selected else R.drawable.ic_check_box_rounded
                )
            }
            else -> {
                // Every actionId other than 0 lands here; besides the icon, the tint switches
                // between orange_500 and white.
                destinationId.element = !destinationId.element
                navController.binding.deleteAccount.ivCheckBox.setImageResource(
                    if (destinationId.element) R.drawable.ic_radio_box_checked else R.drawable.ic_radio_box
                )
                navController.binding.deleteAccount.ivCheckBox.imageTintList = ContextCompat.getColorStateList(
                    navController.requireContext(),
                    if (destinationId.element) R.color.orange_500 else R.color.white
                )
                navController.binding.deleteAccount.btnContinue.isEnabled = destinationId.element
            }
        }
    }
}
