package com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.AccountDeleteBinding
import bindings.DialogSuccessOrFailureBinding
import app.channeldetail.HiltBaseFragment
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialogs.FeedbackDialog

@AndroidEntryPoint
class AccountDeleteFragment : HiltBaseFragment<AccountDeleteBinding>(
    R.layout.fragment_account_delete
) {

    private val accountDeleteViewModel by viewModels<AccountDeleteViewModel>()

    private var pendingValue: String = ""

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun bindView(view: View): AccountDeleteBinding {
        return AccountDeleteBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.repository.subscriptionPlanInfo().observe(viewLifecycleOwner) {
            // Only this product id hides the auto-renew step; other plans leave its visibility
            // unchanged.
            if (it.`package`.productId == "appReview_trial") {
                binding.autoRenew.root.isVisible = false
            }
        }

        // Observe deleteState
        accountDeleteViewModel.deleteState.observe(viewLifecycleOwner) { state ->

            when (state) {
                is DeleteState.Success -> {
                    binding.piAccountDelete.isVisible = false
                    pendingValue = "Account Deleted"
                    showResultDialog(true)
                }

                is DeleteState.Error, is DeleteState.Failure -> {
                    pendingValue = "Account Deletion Failed"
                    binding.piAccountDelete.isVisible = false
                    showResultDialog(false)
                }

                is DeleteState.Loading -> {
                    // PROGRESS ON
                    binding.piAccountDelete.isVisible = true
                }

                is DeleteState.Idle -> {
                    binding.piAccountDelete.isVisible = false
                }
            }
        }

        // Set click handlers
        var autoRenewChecked = false
        // This flag is local to onViewCreated, so it starts at false each time the view is
        // created; Continue reads the check box's selected state, not the flag.
        binding.autoRenew.ivCheckBox.setOnClickListener {
            autoRenewChecked = !autoRenewChecked
            binding.autoRenew.ivCheckBox.isSelected = autoRenewChecked
        }

        var deleteAccountChecked = false
        binding.deleteAccount.ivCheckBox.setOnClickListener {
            deleteAccountChecked = !deleteAccountChecked
            binding.deleteAccount.ivCheckBox.isSelected = deleteAccountChecked
        }

        binding.autoRenew.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.deleteAccount.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.permanentlyDeleteAccount.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.autoRenew.btnContinue.setOnClickListener {
            // The steps run in order: auto-renew, then delete account, then permanent delete. Each
            // Continue hides its own step and shows the next, but only when its box is selected.
            if (binding.autoRenew.ivCheckBox.isSelected) {
                binding.autoRenew.root.isVisible = false
                binding.deleteAccount.root.isVisible = true
            }
        }

        binding.deleteAccount.btnContinue.setOnClickListener {
            if (binding.deleteAccount.ivCheckBox.isSelected) {
                binding.deleteAccount.root.isVisible = false
                binding.permanentlyDeleteAccount.root.isVisible = true
            }
        }

        binding.permanentlyDeleteAccount.btnDelete.setOnClickListener {
            // The outcome arrives through deleteState: Loading shows the progress indicator, and
            // Success or Error/Failure opens the result dialog.
            accountDeleteViewModel.deleteAccount()
        }

        binding.permanentlyDeleteAccount.tvLearnMore.setOnClickListener {
        }
    }

    private fun showResultDialog(isSuccess: Boolean) {
        val context = requireContext()
        // Success finishes the hosting activity; failure only navigates up from this screen.
        val onDialogClosed = {
            if (isSuccess) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }
        val dialog = FeedbackDialog(context)
        dialog.bind(R.layout.dialog_success_or_failure)
        dialog.setRadius(6f)
        val dialogBinding = DialogSuccessOrFailureBinding.bind(dialog.relativeView)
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
