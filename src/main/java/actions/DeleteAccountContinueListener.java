/*
 * Turns a Continue press on the delete-account panel into a launch of the TV confirmation dialog.
 * It reads the panel's check box through the fragment's binding and hands the built intent to the
 * fragment's delete launcher, so the answer goes to the fragment and not to this listener.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity;

import databinding.FragmentTvAccountDeleteBinding;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Continue on the delete-account panel: with its box checked, asks for confirmation in the TV
 * dialog; the answer arrives in the fragment's delete launcher.
 */
public final class DeleteAccountContinueListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public DeleteAccountContinueListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast is needed because the fragment's binding field is not declared with this
        // binding type; the selected state read here is the one the panel's check-box listener
        // toggles.
        if (((FragmentTvAccountDeleteBinding) fragment.binding).deleteAccount.ivCheckBox.isSelected()) {
            Intent intent = new Intent(fragment.requireContext(), BrowseDialogActivity.class);
            // The four arg_ extras carry the dialog's title, message and two button labels as
            // strings already resolved from resources.
            intent.putExtra("arg_title", fragment.getString(R.string.tv_delete_account_title));
            intent.putExtra("arg_message", fragment.getString(R.string.tv_delete_account_confirm));
            intent.putExtra("arg_positive_button", fragment.getString(R.string.txt_yes));
            intent.putExtra("arg_negative_button", fragment.getString(R.string.txt_no));
            fragment.deleteLauncher.launch(intent);
        }
    }
}
