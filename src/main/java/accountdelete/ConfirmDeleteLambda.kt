package accountdelete

import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.DeleteState
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Lambda

/** Dismisses the dialog and switches to the delete account state. */
class ConfirmDeleteLambda(
    private val fragment: AccountDeleteFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * obj is cast to MaterialDialog, so any other argument throws. The dialog is dismissed before the state
     * changes.
     */
    override fun invoke(obj: Any?) {
        (obj as MaterialDialog).dismiss()
        fragment.viewModel.setDeleteState(DeleteState.DeleteAccount)
    }
}
