package common;

import android.view.View;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Cancel on the permanent-delete panel of the TV account delete screen: leaves the screen.
 */
public final class PermanentDeleteCancelListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public PermanentDeleteCancelListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateBack();
    }
}
