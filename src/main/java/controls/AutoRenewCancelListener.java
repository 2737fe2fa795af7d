package controls;

import android.view.View;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Cancel on the stop-auto-renew panel of the TV account delete screen: leaves the screen.
 */
public final class AutoRenewCancelListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public AutoRenewCancelListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateBack();
    }
}
