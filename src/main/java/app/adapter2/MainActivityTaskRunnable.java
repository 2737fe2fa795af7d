/*
 * Runnable that changes MainActivity's connection and session UI, branching on the kind given at
 * construction. Kind 0 shows a no-connection snackbar with a Connect action, kind 1 dismisses it,
 * and any other kind shows a token-expired dialog. The snackbar and dialog are held in the
 * activity's fields, so the branches share them. Kind 0 creates a snackbar only while the field is
 * null, and kind 1 clears the field, which lets a later kind 0 show a new one.
 */
package app.adapter2;

import android.app.Dialog;

import app.binding.ActivityMainBinding;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class MainActivityTaskRunnable implements Runnable {

    public final int kind;
    public final MainActivity activity;

    public MainActivityTaskRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind2 = this.kind;
        MainActivity activity2 = this.activity;
        switch (kind2) {
            case 0: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Show an indefinite "no connection" snackbar once
                if (activity2.snackbar == null) {
                    ViewBinding viewBinding = activity2.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    // It stays on screen until a kind 1 run dismisses it.
                    Snackbar newSnackbar = Snackbar.make(((ActivityMainBinding) viewBinding).root, R.string.txt_internet_connection, -2);
                    activity2.snackbar = newSnackbar;
                    if (newSnackbar != null) {
                        // The Connect action uses MainActivityClickListener kind 4, which opens
                        // the Wi-Fi settings screen.
                        newSnackbar.setAction(R.string.connect, new MainActivityClickListener(activity2, 4));
                    }
                    Snackbar snackbar = activity2.snackbar;
                    if (snackbar != null) {
                        snackbar.show();
                    }
                }
                break;
            }
            case 1: {
                int initialValue = MainActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Snackbar snackbar = activity2.snackbar;
                if (snackbar != null) {
                    snackbar.dismiss();
                    activity2.snackbar = null;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The dialog is created once and then reused, so later runs only configure and
                // show it again.
                if (activity2.dialog == null) {
                    activity2.dialog = new MaterialDialog(activity2, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                }
                Dialog dialog = activity2.dialog;
                // Configuring and showing happen only while the dialog is not on screen, so
                // repeated runs while it is open do nothing.
                if (dialog != null && !dialog.isShowing()) {
                    MaterialDialog appDialog = activity2.dialog;
                    if (appDialog != null) {
                        appDialog.message(R.string.token_expire_message, null, null);
                        // Pressing OK hands control to MainActivityCallback with kind 5.
                        appDialog.positiveButton(R.string.txt_ok, null, new MainActivityCallback(activity2, 5));
                        appDialog.show();
                    }
                }
            }
        }
    }
}
