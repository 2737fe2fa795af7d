package accountdelete

import android.view.View
import androidx.mediarouter.app.o0_2
import app.lambdas.ActionCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.DialogDeleteConfirmationBinding
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.DeleteState
import com.ixrorel.rabbithole.utilities.hasGooglePayment
import app.dialog.e_2
import browser.UrlOpener
import media.route.convert.j1_2

/** Click handler for the account delete screen's buttons, selected by [actionId]. */
class ButtonClickListener(
    private val destinationId: AccountDeleteFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val destinationId: AccountDeleteFragment = destinationId
        when (actionId) {
            // Actions 0, 1 and 2 run the same call.
            0 -> j1_2.h(destinationId).n()
            1 -> j1_2.h(destinationId).n()
            2 -> j1_2.h(destinationId).n()
            3 -> {
                // With a Google payment, the user is first shown a message to stop that
                // subscription. Its OK button dismisses the dialog and then moves to
                // DeleteAccount. Without one, the state moves straight to DeleteAccount.
                if (destinationId.pendingValue.hasGooglePayment()) {
                    val dialog = e_2(destinationId.requireContext())
                    dialog.b()
                    dialog.a()
                    e_2.i(dialog, R.string.stop_google_subscription, null, 2)
                    e_2.f(dialog, R.string.stop_google_subscription_message, null, 6)
                    e_2.g(dialog, R.string.txt_ok, ConfirmDeleteLambda(destinationId))
                    dialog.show()
                } else {
                    destinationId.viewModel.setDeleteState(DeleteState.DeleteAccount)
                }
            }
            // Action 4 goes straight to the permanent-delete section, with no dialog.
            4 -> destinationId.viewModel.setDeleteState(DeleteState.PermanentlyDeleteAccount)
            // Action 5 asks for confirmation in a custom layout. Cancel only dismisses. Delete
            // dismisses first and then moves to DeleteAccount.
            5 -> {
                val dialog = e_2(destinationId.requireContext())
                dialog.b()
                dialog.a()
                o0_2.e(dialog, R.layout.dialog_delete_confirmation)
                // Transparent dialog background behind the custom layout
                val transparent = g0.d_2.a(destinationId.requireContext(), android.R.color.transparent)
                (dialog.n as af.b_2).a(dialog.h, transparent, 0.0f)
                val confirmationBinding = DialogDeleteConfirmationBinding.bind(o0_2.j(dialog))
                val btnCancel = confirmationBinding.btnCancel
                val btnDelete = confirmationBinding.btnDelete
                btnCancel.setOnClickListener { dialog.dismiss() }
                btnDelete.setOnClickListener {
                    dialog.dismiss()
                    destinationId.viewModel.setDeleteState(DeleteState.DeleteAccount)
                }
                dialog.show()
            }
            else -> UrlOpener.openUrl(
                destinationId.requireActivity(),
                "https://www.streaming-service.example/legal?tab=GDPR",
                ActionCallback(destinationId, 13)
            )
        }
    }
}
