/*
 * Dismisses a dialog and then runs a close callback, so the pair can be posted as a single
 * Runnable.
 */
package dialog;

import app.dialog.AppDialog;

import checks.Checks;

import functions.Function0;

public final class DialogDismissRunnable implements Runnable {

    public final int mode;
    public final AppDialog dialog;
    public final Function0 closeListener;

    /**
     * caseValue picks the branch in run, but both branches do the same work, so any value behaves
     * alike.
     */
    public DialogDismissRunnable(AppDialog dialogWrapper,
            Function0 onCloseDialog,
            int caseValue) {
        this.mode = caseValue;
        this.dialog = dialogWrapper;
        this.closeListener = onCloseDialog;
    }

    @Override
    public final void run() {
        int caseValue = this.mode;
        Function0 onCloseDialog = this.closeListener;
        AppDialog dialogWrapper = this.dialog;
        switch (caseValue) {
            case 0:
                Checks.checkNotNullParameter(dialogWrapper, "$dialog");
                Checks.checkNotNullParameter(onCloseDialog, "$closeListener");
                // Dismissal comes before the listener, so the callback runs with the dialog
                // already dismissed; both references are null-checked first.
                dialogWrapper.dismiss();
                onCloseDialog.invoke();
                return;
            default:
                Checks.checkNotNullParameter(dialogWrapper, "$dialog");
                Checks.checkNotNullParameter(onCloseDialog, "$closeListener");
                dialogWrapper.dismiss();
                onCloseDialog.invoke();
                return;
        }
    }
}
