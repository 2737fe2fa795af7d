/*
 * Hosts the navigation graph in a drawer-and-toolbar activity and routes launch deep links, search
 * results, drawer taps and view-model events to destinations through one shared NavController.
 * onCreate locks the orientation, parses the launch intent's path into a destination, and wires
 * the toolbar, drawer and drawer menu to the graph. It then subscribes callbacks to the view
 * model's live data and to a network monitor. A static session-error listener on the auth
 * interceptor is set in onCreate and removed in onDestroy. Back handling, system-bar visibility
 * and picture-in-picture follow the orientation and playback state.
 */
package com.ixrorel.rabbithole.presentation.activities.mobile.main

import android.Manifest
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import coil.load
import coil.transform.CircleCropTransformation
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrorel.rabbithole.R
import com.ixrorel.rabbithole.data.remote.middleware.AuthInterceptorImpl
import app.binding.ActivityMainBinding
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity
import com.ixrorel.rabbithole.util.LoginDestinationState
import app.adapter2.DistributionAdapter
import app.adapter2.MainActivityCallback
import app.adapter2.NavigationDestinationListener
import app.adapter2.ObserverFunctionAdapter
import app.adapter2.ViewCallback
import com.ixrorel.rabbithole.util.billing.BillingClientLifecycle
import com.ixrorel.rabbithole.utilities.NetworkConnection
import device.DeviceInfoUtils
import extensions.hide
import extensions.show
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Created in onCreate and nulled in onDestroy, so the `!!` uses in onCreate rely on the
     * assignment just before them.
     */
    var navMenuAdapter: DistributionAdapter? = null
    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Lazy, so it is built on its first use in onConfigurationChanged, after the binding exists;
     * with isAppearanceLightStatusBars false the status bar icons are drawn light.
     */
    private val insetsController by lazy {
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = false
        }
    }
    /**
     * The cast throws if navHostMainFragment is not in the inflated layout, so this must not be
     * read before the content view is set.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as NavHostFragment).navController
    }
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Activity-scoped, so the same MainViewModel survives rotation and is shared with anything
     * asking for the activity's view model.
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Home and login are top-level: the toolbar shows the drawer icon there and an up arrow on
     * every other destination, and navigateUp on a top-level destination opens
     * binding.drawerLayout.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration(setOf(R.id.homeFragment, R.id.loginFragment), binding.drawerLayout)
    }

    @JvmField
    var searchMenuItem: MenuItem? = null
    @JvmField
    var dialog: MaterialDialog? = null
    private var permissionDialog: MaterialDialog? = null
    private var sessionErrorListener: ((String) -> Unit)? = null

    companion object {
        /**
         * Fallback id used when a parsed deep-link id is null.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * registerForActivityResult requires; requestPermissionLauncher below follows the same rule.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing "video_id" extra opens the detail screen with -1, and a missing "type"
                // passes null.
                val data = result.data
                // A picked result opens its detail screen.
                if (data != null) navController.navigate(
                    R.id.detailFragment,
                    bundleOf("video_id" to data.getIntExtra("video_id", -1), "type" to data.getStringExtra("type"))
                )
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
            }
        }

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    @JvmField
    var snackbar: Snackbar? = null

    override fun createBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    override fun onBackPressed() {
        // In landscape, back does not navigate; it only forces portrait, so a second press is
        // needed to leave the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// This method will set the orientation to portrait.
        } else {
            val currentDestination = navController.currentDestination
            // Back is swallowed on the payment success screen, so the user cannot return to the
            // purchase flow from it.
            if (currentDestination == null || currentDestination.id != R.id.paymentSuccessFragment) {
                super.onBackPressed()
            }
        }
    }

    fun closeNavigationDrawer() {
        binding.drawerLayout.closeDrawers()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait keeps content inside the system bars but hides the status bar, which a swipe
        // shows briefly; landscape draws edge to edge with both status and navigation bars hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.isAppearanceLightStatusBars = false
        }
    }

    // Function to enter PiP mode
    fun enterPipMode() {
        // The feature check guards devices without picture-in-picture; the params builder needs
        // API 26, so on API 24 and 25 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager?.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            ) == true
        ) {
            // Fixed 16:9 window, e.g. 320×180 px.
            val aspectRatio = Rational(16, 9)
            val pipModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build()
            } else {
                null
            }

            if (pipModel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(pipModel)
            }
        }
    }

    // Function to check if the right conditions are met to enter PiP
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Check if the player is playing content and API level is less than 31
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && mainViewModel.isPlaying) {
            enterPipMode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the first layout already uses the locked orientation:
        // tablets stay landscape and phones portrait, each still turning with the sensor between
        // its two sides.
        requestedOrientation = if (DeviceInfoUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Hilt injects fields during super.onCreate, so billingClientLifecycle is only usable
        // after this call.
        super.onCreate(savedInstanceState)
        // The billing client then follows this activity's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)



        intent?.let {
            it.data?.let {
                // Yields (destination, id, slug); any failure ends as ("", -1, "") and no
                // navigation happens.
                var (destination, contentID, raw) = try {
                    // The redeem check runs before the id parsing and matches a path segment equal
                    // to "redeem", so a redeem link needs no id and wins over segment parsing.
                    when {
                        "redeem" in it.encodedPath.orEmpty().split("/") -> Triple(
                            "redeem",
                            -1,
                            ""
                        )

                        else -> {
                            // Path layout: /{destination}/{id}/{slug}
                            val pathSegments =
                                it.encodedPath.orEmpty().split("/").takeIf { it.isNotEmpty() }
                            // encodedPath "/series-detail/42/my-show" splits to ["",
                            // "series-detail", "42", "my-show"], size 4, so index 0 is the empty
                            // text before the leading slash; "/series-detail/42" has size 3 and is
                            // ignored.
                            if (pathSegments != null && pathSegments.size >= 4) {
                                val dest =
                                    pathSegments[1] // e.g. "series"
                                val id = pathSegments[2]
                                val detail =
                                    pathSegments[3] // content slug
                                // Convert id to integer
                                Triple(dest, id.toInt(), detail)
                            } else {
                                // Paths with fewer than three segments after the slash fall here
                                // and open nothing.
                                Triple("", -1, "")
                            }
                        }
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric id, e.g. "/channel/abc/x", throws from toInt and is treated as
                    // no link.
                    Triple("", -1, "")
                }
                if (destination.isNotEmpty()) {
                    // Only the exact names "series-detail", "channel" and "redeem" are matched;
                    // any other destination, such as "series", opens as a "video" detail.
                    when (destination) {
                        "series-detail" -> {
                            navigateToDetail(contentID ?: INITIAL_VALUE, "series")
                        }

                        "channel" -> {
                            navigateToChannel(contentID ?: INITIAL_VALUE)
                        }

                        "redeem" -> {
                            // A logged-out redeem link goes through login with RedeemCodeState
                            // carrying id -1 and "redeem", so login can route on afterwards.
                            if (mainViewModel.isLoggedIn())
                                navController.navigate(
                                    R.id.redeemCodeFragment,
                                    bundleOf("content_id" to -1, "type" to ""),
                                    null
                                )
                            else navigateToLogin(
                                LoginDestinationState.RedeemCodeState(
                                    contentID ?: INITIAL_VALUE,
                                    destination
                                )
                            )
                        }

                        else -> {
                            navigateToDetail(contentID ?: INITIAL_VALUE, "video")
                        }
                    }
                }
            }
        }
        // The toolbar becomes the action bar with an empty title; destinations set their own
        // through setToolbarTitle.
        binding.contentMain.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.title = ""
            drawerToggle =
                ActionBarDrawerToggle(
                    this,
                    binding.drawerLayout,
                    it,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close
                ).also { toggle ->
                    binding.drawerLayout.addDrawerListener(toggle)
                    // syncState draws the icon for the drawer's current open or closed state.
                    toggle.syncState()
                    // Used when the toggle shows an up arrow instead of the drawer icon, so that
                    // tap still goes up through navController.
                    toggle.toolbarNavigationClickListener =
                        View.OnClickListener { onSupportNavigateUp() }
                }
            // Both the toolbar and the navigation view follow the controller, so titles, the up
            // arrow and the checked drawer item change with each destination.
            it.setupWithNavController(navController, appBarConfiguration)
            binding.navViewMain.setupWithNavController(navController)
            navController.addOnDestinationChangedListener(NavigationDestinationListener(this, 0))
            navMenuAdapter = DistributionAdapter(0)
            binding.navContent.rvNavMenu.adapter = navMenuAdapter!!
            binding.navContent.tvAppVersion.text = getString(
                R.string.version_format,
                "3.7.8"
            )
            // Draws a vertical-list divider between drawer menu rows.
            binding.navContent.rvNavMenu.addItemDecoration(
                DividerItemDecoration(
                    applicationContext,
                    DividerItemDecoration.VERTICAL
                )
            )
            // A menu item of the home response opens its destination (ViewCallback kind 0).
            navMenuAdapter!!.itemClickListener = { menu, _ -> ViewCallback(this, 0).invoke(null, menu as com.ixrorel.rabbithole.domain.model.Menu) }
        }
        // Logged-out users are sent to login instead of the plan screen.
        binding.navContent.llSubscribeNow.setOnClickListener {
            closeNavigationDrawer()
            if (mainViewModel.isLoggedIn()) {
                // popUpTo home, inclusive, removes home and everything above it before the plan
                // screen opens.
                navController.navigate(
                    R.id.subscriptionPlanFragment,
                    bundleOf("content_id" to -1, "type" to ""),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.homeFragment, true)
                        .build()
                )
            } else navController.navigate(R.id.loginFragment, null, null)
        }
        // popUpTo home non-inclusive keeps home under the profile, so back from profile returns
        // home.
        binding.navContent.tvViewProfile.setOnClickListener {
            if (mainViewModel.isLoggedIn()) navController.navigate(
                R.id.profileFragment,
                bundleOf(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.homeFragment, false)
                    .build()
            )
            else navController.navigate(R.id.loginFragment, null, null)
        }
        // Sets the button from the stored state at start; the subscription observer below keeps it
        // current.
        updateSubscribeVisibility(mainViewModel.hasSubscription())
        // What the home response and the session publish on the main view model
        // (MainActivityCallback kinds): the drawer menu, the flash ad, the forced update, the
        // subscription state, the user header, picture-in-picture requests and the store's
        // purchase token.
        mainViewModel.loggedInLiveData.observe(this, ObserverFunctionAdapter(10, MainActivityCallback(this, 10)))
        mainViewModel.navigationLiveData.observe(this, ObserverFunctionAdapter(2, MainActivityCallback(this, 2)))
        mainViewModel.progressLiveData.observe(this, ObserverFunctionAdapter(11, MainActivityCallback(this, 11)))
        mainViewModel.hasSubscriptionLiveData.observe(this, ObserverFunctionAdapter(12, MainActivityCallback(this, 12)))
        mainViewModel.userLiveData.observe(this, ObserverFunctionAdapter(13, MainActivityCallback(this, 13)))
        mainViewModel.clearedLiveData.observe(this, ObserverFunctionAdapter(8, MainActivityCallback(this, 8)))
        mainViewModel.dialogLiveData.observe(this, ObserverFunctionAdapter(9, MainActivityCallback(this, 9)))
        // Non-string messages cast to null and show nothing.
        mainViewModel.messageLiveData.observe(this) { message -> (message as String?)?.let { showSnack(it) } }
        // Network connection: offline shows the "no connection" snackbar, online removes it.
        NetworkConnection(applicationContext).observe(this, ObserverFunctionAdapter(7, MainActivityCallback(this, 7)))
        MainViewModel.refreshAfterDelay(mainViewModel)
        // The listener is held statically by AuthInterceptorImpl and captures this activity, so it
        // is cleared again in onDestroy unless a newer activity has set its own. On a session error
        // the session is removed, then login opens with HomeState.
        sessionErrorListener = {
            runOnUiThread {
                mainViewModel.clearLocalStorage()
                navigateToLogin(LoginDestinationState.HomeState)
            }
        }
        AuthInterceptorImpl.sessionErrorListener = sessionErrorListener
        // Notification permission is requested at runtime only on API 33 and above; older versions
        // skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if the POST_NOTIFICATIONS permission has already been granted
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Check if the user has previously denied the permission;
                // provide additional rationale if so
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    postPermissionNotificationDialog()
                } else {
                    // Directly request for permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * One dialog is kept and reused, and the isShowing check stops it from being shown twice.
     */
    private fun postPermissionNotificationDialog() {
        if (permissionDialog == null) {
            permissionDialog = MaterialDialog(this)
        }
        if (permissionDialog?.isShowing == false) {
            permissionDialog?.let {
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // choose a button; "no thanks" closes it without requesting.
                it.cancelable(false)
                it.cancelOnTouchOutside(false)
                it.message(R.string.post_permission)
                it.positiveButton(R.string.txt_ok) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                it.negativeButton(R.string.no_thanks) { }
                it.show()
            }
        }
    }

    // Function to handle the permission request result
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // Kept so other code can reach the search item after the menu is built.
        searchMenuItem = menu?.findItem(R.id.actionSearch)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // On home or login this opens the drawer; elsewhere it pops one destination.
        return navController.navigateUp(appBarConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.actionSearch -> {
                // Respond to the action bar's Search button
                val intent = Intent(this, SearchActivity::class.java)
                // The search screen's result arrives in searchLauncher, which opens the picked
                // content's detail.
                searchLauncher.launch(intent)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * contentID is passed as "video_id" even for series, so the detail screen reads one key for
     * both types.
     */
    fun navigateToDetail(contentID: Int, type: String) {
        navController.navigate(
            R.id.detailFragment, bundleOf(
                "video_id" to contentID, "type" to type
            ), null
        )
    }

    fun navigateToChannel(channelID: Int) {
        navController.navigate(
            R.id.channelDetailFragment, bundleOf(
                "channel_id" to channelID
            ), null
        )
    }

    /**
     * popUpTo home inclusive removes the old home entry, so the back stack ends with a single
     * fresh home.
     */
    fun navigateToHome() {
        navController.navigate(
            R.id.homeFragment,
            bundleOf(),
            NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true)
                .build()
        )
    }

    /**
     * The state goes into the bundle under "login_destination_state", so LoginDestinationState
     * must be storable in a Bundle for bundleOf to accept it.
     */
    fun navigateToLogin(loginDestinationState: LoginDestinationState) {
        navController.navigate(
            R.id.loginFragment,
            bundleOf("login_destination_state" to loginDestinationState),
            null
        )
    }

    /** A short message at the bottom of the screen. */
    fun showSnack(message: String): Snackbar =
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).also { it.show() }

    /** Subscriptions are offered on every phone and tablet. */
    private fun canShowSubscription(): Boolean = true

    fun updateSubscribeVisibility(hasPaidPlan: Boolean?) {
        if (canShowSubscription()) {
            // Null or false shows the subscribe button; only true hides it.
            if (hasPaidPlan != null && hasPaidPlan) binding.navContent.llSubscribeNow.hide()
            else binding.navContent.llSubscribeNow.show()
        } else binding.navContent.llSubscribeNow.hide()
    }

    fun setToolbarTitle(title: CharSequence?) {
        // A null title is shown as empty, and an empty or null title hides the whole action bar,
        // e.g. setToolbarTitle("") removes the toolbar until a non-empty title arrives.
        supportActionBar?.title = title ?: ""
        if (title.isNullOrEmpty()) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }
    }

    override fun onDestroy() {
        // Unregisters this activity's static session listener so it no longer refers to a destroyed
        // activity; a listener that a newer activity set stays.
        if (AuthInterceptorImpl.sessionErrorListener === sessionErrorListener) AuthInterceptorImpl.sessionErrorListener = null
        // Dropping these references stops the destroyed activity's views, adapter and dialogs from
        // being held by the fields.
        navMenuAdapter = null
        drawerToggle = null
        searchMenuItem = null
        dialog = null
        permissionDialog = null
        super.onDestroy()
    }
}
