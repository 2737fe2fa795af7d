/*
 * Hosts the TV browse screen: a side navigation menu beside a NavController-driven content area,
 * backed by BrowseMainViewModel. onCreate registers the home-data, first-state, menu-list and
 * navigation-destination observers with this activity as lifecycle owner, and hands the auth
 * interceptor a session-error listener. The menu collapses to collapsedWidth on resume, on Back,
 * on D-pad right and in closeNavigation. Each of these paths runs animateWidth and then
 * setupFocusListener, so the menu items' focus listeners are cleared before the menu's own
 * listener is set again. Closing the app and logging out are confirmed in BrowseDialogActivity,
 * and its results come back through the registered launchers.
 */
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
import androidx.navigation.NavController
import app.binding.TvNavigationBinding
import app.tv.browse.BrowseMainCallback
import app.tv.browse.FocusListener
import app.tv.browse.HomeDataObserver
import app.tv.browse.ResultCallback
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import com.ixrorel.rabbithole.presentation.activities.tv.dialog.BrowseDialogActivity
import com.ixrorel.rabbithole.presentation.components.TvNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.lambdas.DispatchLambda
import kotlin.math.roundToInt

@AndroidEntryPoint
class BrowseMainActivity : Hilt_BrowseMainActivity<TvNavigationBinding>() {
    /**
     * Built lazily, so the lookup first runs when onCreate adds the destination listener.
     */
    val navigator: NavController by lazy { DispatchLambda(this, 11).invoke() as NavController }
    val viewModel: BrowseMainViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): TvNavigationBinding {
        return TvNavigationBinding.inflate(inflater, null, false)
    }

    private var isPaused = false

    /**
     * Result launchers must be registered while the activity is being created, so they are fields;
     * registering after it has started throws. Each ResultCallback gets a distinct second
     * argument, 0 to 3.
     */
    val resultLauncher0 = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 0))
    private val closeAppLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 1))
    private val logoutLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 2))
    val subscriptionDialog =
        registerForActivityResult(StartActivityForResult()) { result ->

        }
    val updateDialog = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 3))

    /**
     * True while the side menu holds focus. Back and D-pad right check it to decide whether to
     * collapse the menu, and every collapse path resets it to false.
     */
    var isMenuFocused: Boolean = false
    private var showExitDialog = true
    var isNavigationOpen = false
    var homeSelected = false


    /**
     * Widths are converted from dp to pixels with the system display density. At density 2.0,
     * expandedWidth is 496 px and collapsedWidth is 104 px.
     */
    val expandedWidth = (248 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val collapsedWidth = (52 * Resources.getSystem().displayMetrics.density).roundToInt()
    /**
     * Kept in a field so onDestroy can compare the interceptor's static listener against this
     * exact instance by identity.
     */
    private val sessionErrorListener = BrowseMainCallback(this, 4)

     /**
      * The logout result is observed with this activity as lifecycle owner, so it is not delivered
      * after destruction.
      */
     fun observeLogout(){
        viewModel.logout().observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 0)))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.getHomeData(0, 10000).observe(this, ObserverFunctionAdapter(3, HomeDataObserver(this)))

        viewModel.loadSubscriptionInfo()

        viewModel.firstState.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 3)))

        // This listener is static to the interceptor and is cleared again in onDestroy, unless a
        // newer activity has set its own.
        AuthInterceptorImpl.sessionErrorListener = sessionErrorListener

        viewModel.menuList.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 5)))

        navigator.addOnDestinationChangedListener(NavigationDestinationListener(this, 1))

        viewModel.navDestination.observe(this, ObserverFunctionAdapter(3, BrowseMainCallback(this, 2)))

        binding.navView.setOnMenuItemClickListener(BrowseMainCallback(this, 1))

    }

    override fun onDestroy() {
        // Removes the menu's focus listener, which was built with this activity, before teardown.
        binding.navView.setOnFocusChangeListener(null)
        if (AuthInterceptorImpl.sessionErrorListener === sessionErrorListener) AuthInterceptorImpl.sessionErrorListener = null
        super.onDestroy()
    }

    /**
     * Back first collapses a focused menu and consumes the key. Otherwise it opens the close-app
     * confirmation while showExitDialog is set, or falls back to onBackPressed. D-pad right with
     * the menu focused collapses the menu. Any other key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    /**
     * Each return to the screen starts with the menu collapsed and unfocused, even if it was open
     * when the activity paused.
     */
    override fun onResume() {
        super.onResume()
        isMenuFocused = false
        animateWidth(binding.navView)
        setupFocusListener()
    }

    /**
     * The animation starts from navView's current measured width rather than expandedWidth, so a
     * partly open menu shrinks from where it is, for example from 496 px to 104 px at density 2.0.
     * The collapsed UI and the removal of each item's focus listener take effect at once, before
     * the width starts moving.
     */
    fun animateWidth(view: View) {
        val widthAnimator = ValueAnimator.ofInt(
            binding.navView.measuredWidth,
            collapsedWidth
        )
        with(binding.navView){
            TvNavigationView.applyCollapsedUi(this)
            this.menuItems.children.forEach{
                it.onFocusChangeListener = null
            }
        }
        binding.transView.visibility = View.GONE
        startWidthAnimation(widthAnimator, view)
    }

    /**
     * requestFocus is true when called from Back, which pulls focus onto the menu container, and
     * false from D-pad right.
     */
    fun closeMenu(requestFocus: Boolean) {
        isMenuFocused = false
        if (requestFocus) binding.navView.requestFocus()
        animateWidth(binding.navView)
        setupFocusListener()
    }

    fun setupFocusListener() {
        binding.navView.onFocusChangeListener = FocusListener(this, 0)
    }

    /** Runs the width animation, applying each animated value to the view's layout width. */
    fun startWidthAnimation(animator: ValueAnimator, view: View) {
        // Reassigning layoutParams, rather than only changing width, makes the view request a new
        // layout each frame so the change is drawn.
        animator.addUpdateListener {
            view.layoutParams = view.layoutParams.apply { width = it.animatedValue as Int }
        }
        animator.start()
    }

    /** Collapses the side menu after a menu choice. */
    fun closeNavigation(view: View) {
        isMenuFocused = false
        animateWidth(view)
        setupFocusListener()
    }

    /** Gives focus back to the side menu after a screen closes. */
    fun restoreFocus() {
        binding.navView.requestFocus()
    }

    /** Asks for confirmation; OK logs this TV out. */
    fun showLogoutDialog() {
        val intent = Intent(this, BrowseDialogActivity::class.java).apply {
            putExtra("arg_title", getString(R.string.logout))
            putExtra("arg_message", getString(R.string.are_you_want_to_logout))
            putExtra("arg_positive_button", getString(R.string.txt_yes))
            putExtra("arg_negative_button", getString(R.string.txt_no))
        }
        logoutLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
