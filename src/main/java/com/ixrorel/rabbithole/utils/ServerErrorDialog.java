/*
 * Shows two dialogs that reset navigation. serverErrorDialog shows the logout alert, and its Ok
 * button marks the session logged out and opens LoginActivity in a new, cleared task, so Back
 * cannot return to the previous screens. contentNotFoundDialogShow shows a non-cancelable location
 * message, and its Ok button restarts HomeActivity in a fresh task.
 */
package com.ixrorel.rabbithole.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixrorel.rabbithole.Activity.HomeActivity;
import com.ixrorel.rabbithole.Activity.LoginActivity;

public class ServerErrorDialog {

    public void serverErrorDialog(Context context) {
        // setCancelable(false) is not called here, so dismissing with Back or by tapping outside
        // skips the logout and the navigation.
        new AlertDialog.Builder(context)
                .setMessage(Constants.LOGOUT_ALERT)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SessionManager.getInstance().setLoggedIn(false);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }
    public void contentNotFoundDialogShow(Context context) {
        new android.app.AlertDialog.Builder(context)
                .setTitle("This content isn't available in your location")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(context, HomeActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity in the existing
                    // task before HomeActivity starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
