/*
 * Shows a full-screen splash with a background image chosen for TV, tablet or phone, plus a
 * version label. On TV it sets overscan margins and goes straight to BrowseSplashScreenActivity.
 * On other devices a main-thread Handler runs openMain after a delay. onStop cancels the pending
 * runnable and onRestart posts it again, so returning to the splash restarts the full 3000 ms
 * wait.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil.load
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity
import com.ixrorel.rabbithole.presentation.activities.tv.splash.BrowseSplashScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SplashScreenBinding
import device.DeviceInfoUtils

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity<SplashScreenBinding>() {

    override fun createBinding(inflater: LayoutInflater): SplashScreenBinding {
        return SplashScreenBinding.inflate(inflater)
    }

    /**
     * Held as a Lazy object, not a delegated property, which is why the code reads .value; it is
     * first built in onCreate, when the window exists.
     */
    private val insetsController = lazy { WindowInsetsControllerCompat(window, window.decorView) }

    /**
     * Bound to the main looper, so openMain runs on the UI thread.
     */
    private val handler by lazy { Handler(mainLooper) }

    private val openMain = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //Orientation
        requestedOrientation =
            if (DeviceInfoUtils.isTv(this)) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, which are then hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Hide the system bars
        insetsController.value.hide(WindowInsetsCompat.Type.systemBars())
        // Swiping from an edge shows the bars briefly, and they hide again on their own.
        insetsController.value.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        binding.ivBackground.load(
            when {
                // TV is checked before tablet, so a device that reports both gets the TV image.
                DeviceInfoUtils.isTv(this) -> R.drawable.ic_splash_screen_tv
                DeviceInfoUtils.isTablet(this) -> R.drawable.ic_splash_screen_tab
                else -> R.drawable.ic_splash_screen
            }
        )
        val params = binding.relBackground.layoutParams as RelativeLayout.LayoutParams?
        if (DeviceInfoUtils.isTv(this)) {
            // getDimension returns pixels as a float; toInt drops the fraction, so 27.5 becomes
            // 27.
            val margin = resources.getDimension(R.dimen.overscan_horizontal).toInt()
            val verticalMargin = resources.getDimension(R.dimen.overscan_vertical).toInt()
            params?.setMargins(margin, verticalMargin, margin, verticalMargin)
        } else {
            params?.setMargins(0, 0, 0, 0)
        }
        binding.tvAppVersion.text = getString(R.string.version_format, "3.7.8")

        // On TV, control passes to BrowseSplashScreenActivity and nothing is posted to the
        // handler.
        if (DeviceInfoUtils.isTv(this)) {
            val intent = Intent(
                this,
                BrowseSplashScreenActivity::class.java
            )
            startActivity(intent)
            finish()
        } else handler.postDelayed(openMain, 3000)
    }

    override fun onRestart() {
        super.onRestart()
        // Posted again because onStop removed the earlier post.
        handler.postDelayed(openMain, 3000)
    }

    override fun onStop() {
        // Stops MainActivity from launching while the splash is not visible.
        handler.removeCallbacks(openMain)
        super.onStop()
    }
}
