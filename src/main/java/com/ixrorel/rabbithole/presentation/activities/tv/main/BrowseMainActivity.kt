package com.ixrorel.rabbithole.presentation.activities.tv.main

import app.adapter2.NavigationDestinationListener
import app.adapter2.ObserverFunctionAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.view.children
import animations.ViewAnimations
import app.binding.TvNavigationBinding
import app.tv.browse.BrowseMainCallback
import app.tv.browse.FocusListener
import app.tv.browse.HomeDataObserver
import app.tv.browse.ResultCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import dagger.hilt.android.AndroidEntryPoint
import app.lambdas.DispatchLambda
import navigation.Navigator
import navmenu.NavViewRunnable
import navmenu.NavViewTask
import kotlin.math.roundToInt

@AndroidEntryPoint
class BrowseMainActivity : Hilt_BrowseMainActivity<TvNavigationBinding>() {
    private val navigator: Navigator by lazy { DispatchLambda(this, 11).invoke() as Navigator }
    private val viewModel: BrowseMainViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): TvNavigationBinding {
        return TvNavigationBinding.inflate(inflater, null, false)
    }

    private var isPaused = false

    /**
     * Launchers are registered as fields, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher0 = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 0))
    private val closeAppLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 1))
    private val logoutLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 2))
    private val resultLauncher3 =
        registerForActivityResult(StartActivityForResult()) { result ->

        }
    private val resultLauncher4 = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 3))

    private var isMenuFocused: Boolean = false
    private var showExitDialog = true


    /**
     * Menu widths in pixels from the system display density. At density 2.0, 248 dp gives 496 px
     * expanded and 52 dp gives 104 px collapsed.
     */
    private val expandedWidth = (248 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val collapsedWidth = (52 * Resources.getSystem().displayMetrics.density).roundToInt()

     fun observeLogout(){
        app.tv.browse.LogoutCoroutine().observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 0)))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app.tv.browse.HomeDataFetcher(0, 10000).observe(this, ObserverFunctionAdapter(3, HomeDataObserver(this)))

        app.tv.browse.SubscriptionInfoLoader()

        viewModel.firstState.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 3)))

        // This listener is static to the interceptor and is cleared again in onDestroy.
        AuthInterceptorImpl.setSessionErrorListener(BrowseMainCallback(this, 4))

        viewModel.secondState.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 5)))

        navigator.addDestinationListener(NavigationDestinationListener(this, 1))

        viewModel.seventhState.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 2)))

        binding.navView.setOnMenuItemClickListener(BrowseMainCallback(this, 1))

    }

    override fun onDestroy() {
        // Both listeners are cleared before destruction so the nav view and the interceptor do not
        // keep calling into this finished activity.
        binding.navView.setOnFocusChangeListener(null)
        AuthInterceptorImpl.setSessionErrorListener(null)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the menu is focused only collapses it and pulls focus back to the nav
            // view. Neither the exit dialog nor the default back handling runs.
            if (isMenuFocused) {
                closeMenu(true)
                return true
            }
            if (showExitDialog) {
                // Code to show custom exit dialog
                val intent = Intent(this, BrowseDialogActivity::class.java).apply {
                    putExtra("arg_title", getString(R.string.close_app))
                    putExtra("arg_message", getString(R.string.are_you_want_to_close))
                    putExtra("arg_positive_button", getString(R.string.txt_yes))
                    putExtra("arg_negative_button", getString(R.string.txt_no))
                }
                closeAppLauncher.launch(intent)
            } else {
                onBackPressed()
            }
            return false
        }
        // DPAD right collapses the menu without requesting focus for the nav view, so focus can
        // move on into the content.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isMenuFocused) {
            closeMenu(false)
            return true
        }
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts from a collapsed, unfocused menu, whatever state it was in when the
        // activity was left.
        isMenuFocused = false
        animateWidth(binding.navView)
        setupFocusListener()
    }

    fun animateWidth(view: View) {
        // The animation starts from the nav view's current measured width, so collapsing an
        // already collapsed menu animates from 104 to 104 px at density 2.0.
        val widthAnimator = ValueAnimator.ofInt(
            binding.navView.measuredWidth,
            collapsedWidth
        )
        with(binding.navView){
            this.binding.menuIcon.post(NavViewRunnable(this, false))
            post(NavViewTask(this, 2))
            post(NavViewRunnable(1, this, false))
            // Child focus listeners are removed while collapsed. setupFocusListener then puts the
            // listener back on the nav view itself.
            this.binding.llMenus.children.forEach{
                it.onFocusChangeListener = null
            }
        }
        binding.transView.visibility = View.GONE
        ViewAnimations.startWidthAnimation(widthAnimator, view)
    }

    fun closeMenu(requestFocus: Boolean) {
        isMenuFocused = false
        if (requestFocus) binding.navView.requestFocus()
        animateWidth(binding.navView)
        setupFocusListener()
    }

    fun setupFocusListener() {
        binding.navView.onFocusChangeListener = FocusListener(this, 0)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
