/*
 * Opens the last confirmation before permanent deletion on the TV account delete screen. It builds
 * a BrowseDialogActivity intent with resolved strings and launches it through the fragment's
 * permanent delete launcher, so the result reaches the fragment rather than this listener.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity;

import com.ixrorel.rabbithole.presentation.fragments.tv.profile.delete.TvAccountDeleteFragment;

/**
 * Delete on the permanent-delete panel: asks for a last confirmation in the TV dialog; the answer
 * arrives in the fragment's permanent delete launcher.
 */
public final class PermanentDeleteListener implements View.OnClickListener {
    public final TvAccountDeleteFragment fragment;
    public final int kind;

    public PermanentDeleteListener(TvAccountDeleteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Unlike the two Continue listeners, no check box gates this step, so every press opens
        // the dialog.
        Intent intent = new Intent(fragment.requireContext(), BrowseDialogActivity.class);
        intent.putExtra("arg_title", fragment.getString(R.string.tv_permanently_delete_title));
        intent.putExtra("arg_message", fragment.getString(R.string.tv_permanently_delete_confirm));
        intent.putExtra("arg_positive_button", fragment.getString(R.string.tv_delete));
        intent.putExtra("arg_negative_button", fragment.getString(R.string.cancel));
        fragment.permanentDeleteLauncher.launch(intent);
    }
}
