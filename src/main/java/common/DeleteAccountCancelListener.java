package common;

import android.view.View;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Cancel on the delete-account panel of the TV account delete screen: leaves the screen.
 */
public final class DeleteAccountCancelListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public DeleteAccountCancelListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateBack();
    }
}
