package com.ixrorel.rabbithole.presentation.fragments.mobile.detail.channel

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity

/**
 * Picture-in-picture for the player screens.
 */
object PIPSupport {
    /** Picture-in-picture needs Android 8 and a device that declares the feature. */
    @JvmStatic
    fun deviceSupportsPiP(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** The main activity enters it itself (16:9); any other activity is asked at 16:9 here. */
    @JvmStatic
    fun enterPictureInPictureMode(activity: Activity) {
        if (activity is MainActivity) {
            activity.enterPipMode()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build()
            )
        }
    }
}
