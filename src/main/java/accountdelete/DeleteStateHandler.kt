/*
 * Maps each DeleteState to the visible screen section and to the title and subtitle texts. Each
 * branch hides the other sections, so after a known state at most one of autoRenew, deleteAccount
 * and permanentlyDeleteAccount is visible.
 */
package accountdelete

import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.DeleteState
import extensions.goneView
import extensions.visibleView
import kotlin.jvm.internal.Lambda

/** Shows the section and texts that belong to the current delete state. */
class DeleteStateHandler(
    private val fragment: AccountDeleteFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        // A value that is not a DeleteState throws here; a DeleteState that matches none of the
        // four branches leaves the screen unchanged.
        val currentState = obj as DeleteState
        // Initial hides all three sections and leaves the title and subtitle as they were.
        if (currentState == DeleteState.Initial) {
            fragment.binding.autoRenew.root.goneView()
            fragment.binding.permanentlyDeleteAccount.root.goneView()
            fragment.binding.deleteAccount.root.goneView()
        } else if (currentState == DeleteState.DeleteAccount) {
            fragment.binding.tvTitle.setText(R.string.deleting_your_rabbithole_account)
            fragment.binding.tvSubtitle.setText(R.string.delete_message_subtitle)
            fragment.binding.autoRenew.root.goneView()
            fragment.binding.permanentlyDeleteAccount.root.goneView()
            fragment.binding.deleteAccount.root.visibleView()
        } else if (currentState == DeleteState.PermanentlyDeleteAccount) {
            fragment.binding.tvTitle.setText(R.string.permanently_delete)
            fragment.binding.tvSubtitle.setText(R.string.permanently_delete_message_subtitle)
            fragment.binding.autoRenew.root.goneView()
            fragment.binding.deleteAccount.root.goneView()
            fragment.binding.permanentlyDeleteAccount.root.visibleView()
        } else if (currentState == DeleteState.StopAutoRenew) {
            // StopAutoRenew reuses the DeleteAccount title and differs only in subtitle and in
            // which section shows.
            fragment.binding.tvTitle.setText(R.string.deleting_your_rabbithole_account)
            fragment.binding.tvSubtitle.setText(R.string.stop_auto_renew_message)
            fragment.binding.autoRenew.root.visibleView()
            fragment.binding.deleteAccount.root.goneView()
            fragment.binding.permanentlyDeleteAccount.root.goneView()
        }
    }
}
