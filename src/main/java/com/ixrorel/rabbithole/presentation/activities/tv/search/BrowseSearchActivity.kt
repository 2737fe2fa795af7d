/*
 * Hosts a search fragment for the TV browse screens and returns the video the user picks to the
 * caller as an activity result. On first creation it adds a new BrowseSearchFragment and makes
 * itself that fragment's presenter. After recreation it finds the fragment the manager restored
 * and sets the presenter on it again. Back first hides the on-screen keyboard if it is showing,
 * and only a later back cancels with RESULT_CANCELED.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commitNow
import com.ixrorel.rabbithole.domain.model.Video
import com.ixrorel.rabbithole.presentation.fragments.tv.search.BrowseSearchFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DualFrameBinding
import com.ixrorel.rabbithole.extensions.view.hideKeyboard
import app.search.SearchListener

@AndroidEntryPoint
class BrowseSearchActivity : Hilt_BrowseSearchActivity<DualFrameBinding>(), SearchListener {

    private val viewModel: BrowseSearchViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy; onSearchRequested dereferences it with !!, so it
     * must only run between those two calls.
     */
    private var searchFragment: BrowseSearchFragment? = null

    override fun createBinding(inflater: LayoutInflater) = DualFrameBinding.inflate(inflater)

    override fun onBackPressed() {
        // The IME check reads the insets of the fragment container's root window, so it reflects
        // whether the keyboard is currently shown.
        if (WindowInsetsCompat.toWindowInsetsCompat(binding.searchBrowseFragment.rootWindowInsets)
                .isVisible(WindowInsetsCompat.Type.ime())
        ) {
            binding.searchBrowseFragment.hideKeyboard()
        }
        else {
            setResult(Activity.RESULT_CANCELED, Intent())
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The presenter is set before the fragment is added, so the fragment can call
            // returnVideo on this activity.
            searchFragment = BrowseSearchFragment().apply { presenter = this@BrowseSearchActivity }
            // commitNow adds the fragment synchronously, so it is attached by the time onCreate
            // returns.
            supportFragmentManager.commitNow {
                add(binding.searchBrowseFragment.id, searchFragment!!)
            }
        } else {
            // The fragment manager re-adds the old fragment itself, so adding another would
            // duplicate it; the restored fragment is a fresh instance, so it needs the presenter
            // set again.
            searchFragment = (supportFragmentManager.findFragmentById(binding.searchBrowseFragment.id) as? BrowseSearchFragment)
                ?.apply { presenter = this@BrowseSearchActivity }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        searchFragment = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("TvSearchActivity", "onKeyDown: " + keyCode)
        // Back keys are routed to onBackPressed so the keyboard check applies, and returning true
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** The picked video goes back to the caller as the result: its id and its content type. */
    override fun returnVideo(video: Video) {
        setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf("video_id" to video.videoId, "type" to video.contentType)))
        finish()
    }

    override fun onSearchRequested(): Boolean {
        // This throws if called before onCreate sets the fragment, after onDestroy, or while the
        // fragment's rowsAdapter is null.
        val fragment = searchFragment!!
        if (fragment.rowsAdapter!!.size() > 0) {
            fragment.isLoaded
        }
        return super.onSearchRequested()
    }
}
