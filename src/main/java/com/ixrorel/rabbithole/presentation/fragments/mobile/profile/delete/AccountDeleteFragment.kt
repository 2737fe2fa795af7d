package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import accountdelete.ButtonClickListener
import accountdelete.DeleteResultHandler
import accountdelete.DeleteStateHandler
import accountdelete.NavigateHomeLambda
import accountdelete.ToggleClickListener
import accountdelete.VendorResultHandler
import app.adapter2.ObserverFunctionAdapter
import app.binding.AccountDeleteBinding
import bindings.DialogSuccessOrFailureBinding
import app.channeldetail.HiltBaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class AccountDeleteFragment : HiltBaseFragment<AccountDeleteBinding>(
    R.layout.fragment_account_delete, 13
) {

    val viewModel by viewModels<AccountDeleteViewModel>()

    /** The subscription's vendor, lowercased (VendorResultHandler); a Google one is stopped first. */
    var pendingValue: String = ""

    val mainViewModel: MainViewModel by activityViewModels()

    override fun bindView(view: View): AccountDeleteBinding {
        return AccountDeleteBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The vendor is stored, then the auto-renew step is shown.
        mainViewModel.repository.subscriptionPlanInfo().observe(
            viewLifecycleOwner, ObserverFunctionAdapter(13, VendorResultHandler(this))
        )

        // Observe deleteState: each state shows its own section and texts.
        viewModel.deleteState.observe(viewLifecycleOwner, ObserverFunctionAdapter(13, DeleteStateHandler(this)))

        // Set click handlers
        // Each box keeps its flag in its own Ref, so it starts unchecked each time the view is
        // created; Continue is enabled only while its box is checked.
        binding.autoRenew.ivCheckBox.setOnClickListener(ToggleClickListener(Ref.BooleanRef(), this, 0))
        binding.deleteAccount.ivCheckBox.setOnClickListener(ToggleClickListener(Ref.BooleanRef(), this, 1))

        binding.autoRenew.btnCancel.setOnClickListener(ButtonClickListener(this, 0))
        binding.deleteAccount.btnCancel.setOnClickListener(ButtonClickListener(this, 1))
        binding.permanentlyDeleteAccount.btnCancel.setOnClickListener(ButtonClickListener(this, 2))

        // The steps run in order: auto-renew, then delete account, then permanent delete, which
        // asks for a confirmation before the request goes out.
        binding.autoRenew.btnContinue.setOnClickListener(ButtonClickListener(this, 3))
        binding.deleteAccount.btnContinue.setOnClickListener(ButtonClickListener(this, 4))
        binding.permanentlyDeleteAccount.btnDelete.setOnClickListener(ButtonClickListener(this, 5))

        binding.permanentlyDeleteAccount.tvLearnMore.setOnClickListener(ButtonClickListener(this, 6))
    }

    /**
     * Sends delete/user. The outcome arrives through DeleteResultHandler: Loading shows the
     * progress indicator, and the result opens the result dialog.
     */
    fun deleteAccount() {
        viewModel.deleteAccount().observe(viewLifecycleOwner, ObserverFunctionAdapter(13, DeleteResultHandler(this)))
    }

    fun showResultDialog(isSuccess: Boolean) {
        val context = requireContext()
        // Either way the screen goes home; a deleted account also clears the local session, so the
        // user is a guest again.
        val onDialogClosed = NavigateHomeLambda(this, isSuccess)
        val dialog = MaterialDialog(context)
        dialog.customView(R.layout.dialog_success_or_failure)
        dialog.cornerRadius(6f)
        val dialogBinding = DialogSuccessOrFailureBinding.bind(dialog.getCustomView())
        dialogBinding.tvMessage.setText(
            if (isSuccess) R.string.account_deleted else R.string.account_not_deleted
        )
        dialogBinding.tvTitle.setText(
            if (isSuccess) R.string.we_sad_to_see_you_go else R.string.contact_with_support
        )
        dialog.show()
        // Closes the result dialog automatically after two seconds
        dialogBinding.root.postDelayed({
            onDialogClosed()
            dialog.dismiss()
        }, 2000L)
    }
}
