/*
 * Click listener that closes the MaterialDialog it was built with. The kind given at construction
 * picks a switch branch, but both branches check that the dialog is non-null and then dismiss it,
 * so every kind gives the same result.
 */
package app.adapter2;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.fragments.mobile.profile.delete.AccountDeleteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final MaterialDialog dialog;

    public DialogDismissClickListener(MaterialDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind2 = this.kind;
        MaterialDialog dialog2 = this.dialog;
        // Kind 0 and every other value end the same way, with a null-checked dismiss, so kind has
        // no effect here.
        switch (kind2) {
            case 0: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "$this_show");
                dialog2.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog2, "$this_show");
                dialog2.dismiss();
            }
        }
    }
}
