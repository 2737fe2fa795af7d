/*
 * Dispatches clicks on the account delete screen by actionId to actions on the
 * AccountDeleteFragment held in destinationId. Ids 0 to 2 go back, 3 and 4 move the fragment's
 * view model to a delete state, and 5 asks for a final confirmation before deleteAccount runs. Any
 * other id opens a fixed legal web page and passes the callback's argument on to ActionCallback
 * with the fragment and 13. Action 3 reads the fragment's pendingValue, which VendorResultHandler
 * fills from the subscription lookup.
 */
package accountdelete

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.lambdas.ActionCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.databinding.DialogDeleteConfirmationBinding
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment
import com.ixrorel.rabbithole.utilities.DeleteState
import com.ixrorel.rabbithole.utilities.PaymentMethodTypeKt.hasGooglePayment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import browser.UrlOpener

/** Click handler for the account delete screen's buttons, selected by [actionId]. */
class ButtonClickListener(
    private val destinationId: AccountDeleteFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val destinationId: AccountDeleteFragment = destinationId
        when (actionId) {
            // Ids 0, 1 and 2 behave the same: each pops the navigation back stack once.
            0 -> destinationId.findNavController().navigateUp()
            1 -> destinationId.findNavController().navigateUp()
            2 -> destinationId.findNavController().navigateUp()
            3 -> {
                // When hasGooglePayment accepts pendingValue, the state changes only after OK,
                // through ConfirmDeleteLambda, which dismisses the dialog and sets DeleteAccount;
                // otherwise the state changes at once.
                if (hasGooglePayment(destinationId.pendingValue)) {
                    val dialog = MaterialDialog(destinationId.requireContext())
                    // Neither back nor an outside touch closes this dialog, so OK is the only way
                    // out.
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.title(R.string.stop_google_subscription)
                    dialog.message(R.string.stop_google_subscription_message)
                    dialog.positiveButton(R.string.txt_ok, click = ConfirmDeleteLambda(destinationId))
                    dialog.show()
                } else {
                    destinationId.viewModel.setDeleteState(DeleteState.DeleteAccount)
                }
            }
            4 -> destinationId.viewModel.setDeleteState(DeleteState.PermanentlyDeleteAccount)
            // Action 5 asks for confirmation in a custom layout. Cancel only dismisses. Delete
            // dismisses first and then sends the delete request.
            5 -> {
                val dialog = MaterialDialog(destinationId.requireContext())
                dialog.cancelable(false)
                dialog.cancelOnTouchOutside(false)
                dialog.customView(R.layout.dialog_delete_confirmation)
                // Transparent dialog background behind the custom layout
                val transparent = ContextCompat.getColor(destinationId.requireContext(), android.R.color.transparent)
                dialog.dialogBehavior.setBackgroundColor(dialog.view, transparent, 0.0f)
                // getCustomView returns the layout set by customView above, so this bind must come
                // after that call.
                val confirmationBinding = DialogDeleteConfirmationBinding.bind(dialog.getCustomView())
                val btnCancel = confirmationBinding.btnCancel
                val btnDelete = confirmationBinding.btnDelete
                btnCancel.setOnClickListener { dialog.dismiss() }
                btnDelete.setOnClickListener {
                    dialog.dismiss()
                    destinationId.deleteAccount()
                }
                dialog.show()
            }
            else -> UrlOpener.openUrl(
                destinationId.requireActivity(),
                "https://www.streaming-service.example/legal?tab=GDPR",
                { notOpened -> ActionCallback(destinationId, 13).invoke(notOpened); Unit }
            )
        }
    }
}
