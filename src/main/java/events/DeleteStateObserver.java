/*
 * Updates the TV account delete screen each time the delete state changes, reading the views from
 * the fragment's current binding. Visibility of the three panels is set on every change. The title
 * and subtitle are set only for the three panel states.
 */
package events;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.utilities.DeleteState;

import databinding.FragmentTvAccountDeleteBinding;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Shows the panel and texts of the current delete step (kind 2): Initial hides every panel,
 * StopAutoRenew shows the auto-renew panel, DeleteAccount the delete panel and
 * PermanentlyDeleteAccount the last one.
 */
public final class DeleteStateObserver implements Observer<DeleteState> {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public DeleteStateObserver(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(DeleteState state) {
        // When the fragment holds no binding, the change is dropped, not queued, so this state is
        // not applied later.
        FragmentTvAccountDeleteBinding binding = (FragmentTvAccountDeleteBinding) fragment.binding;
        if (binding == null) {
            return;
        }
        // States are compared by identity with their singleton instances, so at most one flag is
        // true and at most one panel ends up visible.
        boolean autoRenew = state == DeleteState.StopAutoRenew.INSTANCE;
        boolean deleteAccount = state == DeleteState.DeleteAccount.INSTANCE;
        boolean permanently = state == DeleteState.PermanentlyDeleteAccount.INSTANCE;
        binding.autoRenew.root.setVisibility(autoRenew ? View.VISIBLE : View.GONE);
        binding.deleteAccount.root.setVisibility(deleteAccount ? View.VISIBLE : View.GONE);
        binding.permanentlyDeleteAccount.root.setVisibility(permanently ? View.VISIBLE : View.GONE);
        // For any other state, such as Initial, the title and subtitle keep whatever they showed
        // before.
        if (autoRenew) {
            binding.tvTitle.setText(R.string.tv_delete_account_title);
            binding.tvSubtitle.setText(R.string.tv_stop_auto_renew_message);
        } else if (deleteAccount) {
            binding.tvTitle.setText(R.string.tv_delete_account_title);
            binding.tvSubtitle.setText(R.string.tv_delete_account_message);
        } else if (permanently) {
            binding.tvTitle.setText(R.string.tv_permanently_delete_title);
            binding.tvSubtitle.setText(R.string.tv_permanently_delete_message);
        }
    }
}
