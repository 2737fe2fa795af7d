/*
 * Shows a splash layout and, two seconds after each resume, sends the user to HomeActivity if
 * SessionManager reports a login and to LoginActivity otherwise. The delayed check is posted to a
 * Handler in onResume, and all pending posts are removed in onPause. Leaving the screen before the
 * delay ends cancels the navigation, and coming back starts the full delay again. When
 * ConnectivityHandler reports no connection, internetCheck asks ConnectivityManager directly and
 * shows a retry dialog until a network is found or the user cancels.
 */
package com.ixrorel.rabbithole.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.ConnectivityHandler;
import com.ixrorel.rabbithole.Utils.SessionManager;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between resume and the navigation check.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(() -> {
            if (ConnectivityHandler.getInstance().isConnected(SplashScreenActivity.this)) {
                System.out.println("one----------" + SessionManager.getInstance().isLoggedIn());
                if (SessionManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK starts the destination as the root of a new task,
                    // so pressing back does not return to the splash screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    System.out.println("two----------" + SessionManager.getInstance().isLoggedIn());
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                internetCheck();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this Handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
    }

    public void internetCheck() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network counts as connected here, whatever its state; only a null NetworkInfo
        // opens the dialog.
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {
            // The dialog cannot be cancelled, so only "Try Now", which runs this check again, or
            // "Cancel", which finishes the activity, closes it.
            new AlertDialog.Builder(SplashScreenActivity.this)
                    .setTitle("Internet Not Found")
                    .setCancelable(false)
                    .setPositiveButton("Try Now", (dialogInterface, i) -> internetCheck())
                    .setNegativeButton("Cancel", (dialogInterface, i) -> finish()).show();
        } else {
            if (SessionManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                System.out.println("two----------" + SessionManager.getInstance().isLoggedIn());
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }

    }
}
