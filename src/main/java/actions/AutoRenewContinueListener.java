package actions;

import android.view.View;

import com.ixrorel.rabbithole.utilities.DeleteState;

import databinding.FragmentTvAccountDeleteBinding;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Continue on the stop-auto-renew panel: with its box checked, the screen moves on to the
 * delete-account panel; unchecked, nothing happens.
 */
public final class AutoRenewContinueListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public AutoRenewContinueListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (((FragmentTvAccountDeleteBinding) fragment.binding).autoRenew.ivCheckBox.isSelected()) {
            fragment.getDeleteViewModel().setDeleteState(DeleteState.DeleteAccount.INSTANCE);
        }
    }
}
