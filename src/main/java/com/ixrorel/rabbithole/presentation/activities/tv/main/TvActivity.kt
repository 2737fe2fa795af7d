/*
 * Hosts the TV navigation graph and connects the view model's LiveData streams to handler methods,
 * tying each observer to this activity's lifecycle. Menus, user, progress and navigation are wired
 * in onCreate. Content is observed only when observeContent is called. A session-error listener is
 * registered on the auth interceptor at creation and cleared at destroy. Result launchers are
 * created as fields because AndroidX requires registration before the activity is started.
 */
package com.ixrorel.rabbithole.presentation.activities.tv.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.databinding.ActivityTvBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TvActivity : BaseBindingActivity<ActivityTvBinding>() {

    var loggedIn = false

    private val viewModel: TvViewModel by viewModels()

    /**
     * Lazy, so the fragment lookup runs on first use rather than at construction, and the cast
     * throws if the host is not a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment).navController
    }

    companion object

    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLogin(result)
        }

    /**
     * The result is ignored, so logout runs whatever result code comes back.
     */
    private val logoutResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            doLogout()
        }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTvBinding {
        return ActivityTvBinding.inflate(inflater)
    }

    fun observeContent() {
        viewModel.fetchContent().observe(this) { handleContent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchMenus().observe(this) { handleMenus(it) }

        viewModel.getUser()
        viewModel.progressData.observe(this) {
            handleProgress(it)
        }

        viewModel.navigationData.observe(this) {
            handleNavigation(it)
        }

        // The listener is set through the class itself, so only one activity's listener is active
        // at a time.
        AuthInterceptorImpl.setSessionErrorListener { _ ->
            Log.e("MainActivity", "onCreate: $loggedIn")
            // The callback may arrive off the main thread, so handling is moved onto the UI
            // thread.
            runOnUiThread {
                handleSessionError()
            }
        }

    }

    override fun onDestroy() {
        // Cleared before super so the stored lambda no longer keeps this destroyed activity
        // reachable.
        AuthInterceptorImpl.setSessionErrorListener(null)
        super.onDestroy()
    }
}
