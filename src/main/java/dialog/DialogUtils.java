package dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrorel.rabbithole.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialogs of the TV account screens.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Tells that the account was deleted (permanently, or only its data) and runs onClose when the
     * user confirms; the dialog cannot be dismissed otherwise.
     */
    public static void showDeleteAccountDialog(Context context, boolean permanently, Function0<Unit> onClose) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.cancelable(false);
        dialog.title(R.string.tv_account_deleted_title, null);
        dialog.message(permanently ? R.string.tv_account_deleted_permanently : R.string.tv_account_deleted, null, null);
        dialog.positiveButton(R.string.txt_ok, null, d -> {
            onClose.invoke();
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
