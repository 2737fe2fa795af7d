/*
 * Shows the version text, then opens the main browse screen when a user is stored or the
 * activation screen when none is, and finishes itself either way. On Android 12 and later it
 * navigates at once. Earlier versions wait one second through a main-looper handler, and onDestroy
 * removes that pending runnable.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.presentation.activities.tv.activate.ActivateTvActivity
import com.ixrorel.rabbithole.presentation.activities.tv.main.BrowseMainActivity
import com.ixrorel.rabbithole.util.UserFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RelativeTextBinding
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class BrowseSplashScreenActivity : Hilt_BrowseSplashScreenActivity<RelativeTextBinding>() {

    @Inject
    lateinit var userFactory: UserFactory

    /**
     * The handler is bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * It is kept as one field so that onDestroy can remove the same instance it posted.
     */
    private val navigateRunnable = Runnable { navigateNext() }

    override fun createBinding(inflater: LayoutInflater) = RelativeTextBinding.inflate(inflater)

    private fun navigateNext() {
        // A null user means nobody is stored, which leads to activation.
        if (userFactory.getUser() != null) {
            startActivity(Intent(this, BrowseMainActivity::class.java))
            finish()
        }
        else {
            startActivity(Intent(this, ActivateTvActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.text.text = getString(R.string.version_format, "3.7.8")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            navigateNext()
        }
        else {
            handler.postDelayed(navigateRunnable, 1000)
        }
    }

    override fun onDestroy() {
        // If the activity is destroyed within the one-second delay, removing the callback stops it
        // from starting a screen afterwards.
        handler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }
}
