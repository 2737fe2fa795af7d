package accountdelete;

import android.view.View;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

import kotlin.jvm.internal.Ref;

/**
 * The stop-auto-renew check box of the TV account delete screen: each tap flips the shared flag and
 * shows it as the box's selected state.
 */
public final class AutoRenewCheckListener implements View.OnClickListener {
    public final Ref.BooleanRef checked;
    public final TvAccountDeleteFragment fragment;

    public AutoRenewCheckListener(Ref.BooleanRef checked, TvAccountDeleteFragment fragment) {
        this.checked = checked;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        checked.element = !checked.element;
        view.setSelected(checked.element);
    }
}
