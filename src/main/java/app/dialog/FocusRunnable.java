/*
 * Runnable that, when run, requests focus on the dialog action button it was built with.
 */
package app.dialog;

import android.view.View;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

public final class FocusRunnable implements Runnable {
    public final int mode;
    public final DialogActionButton button;

    public FocusRunnable(DialogActionButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        View view = this.button;
        // Both branches call requestFocus on the same button, so every mode value gives the same
        // result.
        switch (mode) {
            case 0:
                view.requestFocus();
                return;
            default:
                view.requestFocus();
                return;
        }
    }
}
