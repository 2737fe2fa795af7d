package accountdelete;

import android.view.View;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

import kotlin.jvm.internal.Ref;

/**
 * The delete-account check box of the TV account delete screen (kind 0): each tap flips the shared
 * flag and shows it as the box's selected state.
 */
public final class DeleteAccountCheckListener implements View.OnClickListener {
    public final Ref.BooleanRef checked;
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public DeleteAccountCheckListener(Ref.BooleanRef checked, TvAccountDeleteFragment fragment, int kind) {
        this.checked = checked;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        checked.element = !checked.element;
        view.setSelected(checked.element);
    }
}
