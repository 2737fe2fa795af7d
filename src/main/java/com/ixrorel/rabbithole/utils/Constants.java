/*
 * Holds app-wide static values: a shared fullscreen flag, the logout alert text, and two helpers
 * that block and then restore touch input on an activity's window.
 */
package com.ixrorel.rabbithole.Utils;

import android.app.Activity;
import android.view.WindowManager;

public class Constants {
    public static Boolean mExoPlayerFullscreen = false;

    public  final static String LOGOUT_ALERT = "Something wrong with your credential Or might be logged in from another device! Please login again";

    /*  DisableTouchEvents  */
    public static void disableTouchMode(Activity activity){
        // FLAG_NOT_TOUCHABLE makes the window ignore every touch until enableTouchMode clears it,
        // so each call must be paired with one, or the screen stays unresponsive.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /*  EnableTouchEvents  */

    public static void enableTouchMode(Activity activity){
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }



}
